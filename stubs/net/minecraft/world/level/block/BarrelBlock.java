// Stand-in for Minecraft 1.20.1's BarrelBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class BarrelBlock extends Block {
    public static final DirectionProperty f_49042_ = new DirectionProperty("facing", Direction.values());
    public BarrelBlock(BlockBehaviour.Properties p) { super(p); }
}
