// Stand-in for Minecraft 1.20.1's FenceGateBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Lacks OPEN, POWERED, IN_WALL.
 */
public class FenceGateBlock extends HorizontalDirectionalBlock {
    public FenceGateBlock(BlockBehaviour.Properties p) { super(p); }
}
