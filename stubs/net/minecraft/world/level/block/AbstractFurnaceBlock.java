// Stand-in for Minecraft 1.20.1's AbstractFurnaceBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

/**
 * Lacks the game's LIT property.
 */
public abstract class AbstractFurnaceBlock extends Block {
    public static final DirectionProperty f_48683_ = HorizontalDirectionalBlock.f_54117_;
    public AbstractFurnaceBlock(BlockBehaviour.Properties p) { super(p); }
}
