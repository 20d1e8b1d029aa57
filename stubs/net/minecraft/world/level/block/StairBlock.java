// Stand-in for Minecraft 1.20.1's StairBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

/**
 * Lacks HALF, SHAPE and WATERLOGGED.
 */
public class StairBlock extends Block {
    public static final DirectionProperty f_56841_ = HorizontalDirectionalBlock.f_54117_;
    public StairBlock(BlockBehaviour.Properties p) { super(p); }
}
