// Stand-in for Minecraft 1.20.1's LanternBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

/**
 * Lacks the game's WATERLOGGED property.
 */
public class LanternBlock extends Block {
    public static final BooleanProperty f_153459_ = new BooleanProperty("hanging");
    public LanternBlock(BlockBehaviour.Properties p) { super(p); }
}
