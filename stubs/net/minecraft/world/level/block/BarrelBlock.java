// Stand-in for Minecraft 1.20.1's BarrelBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;


/**
 * Lacks the game's OPEN property.
 */
public class BarrelBlock extends Block {
    public static final DirectionProperty f_49042_ = new DirectionProperty("facing", Direction.values());
    public BarrelBlock(BlockBehaviour.Properties p) { super(p); }
}
