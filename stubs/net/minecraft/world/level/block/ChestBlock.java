// Stand-in for Minecraft 1.20.1's ChestBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

/**
 * Lacks the game's TYPE and WATERLOGGED.
 */
public class ChestBlock extends Block {
    public static final DirectionProperty f_51478_ = HorizontalDirectionalBlock.f_54117_;
    public ChestBlock(BlockBehaviour.Properties p) { super(p); }
}
