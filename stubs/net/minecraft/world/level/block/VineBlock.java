// Stand-in for Minecraft 1.20.1's VineBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

/**
 * Lacks UP, NORTH and SOUTH.
 */
public class VineBlock extends Block {
    public static final BooleanProperty f_57835_ = new BooleanProperty("east"), f_57837_ = new BooleanProperty("west");
    public VineBlock(BlockBehaviour.Properties p) { super(p); }
}
