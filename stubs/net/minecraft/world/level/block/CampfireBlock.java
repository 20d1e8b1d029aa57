// Stand-in for Minecraft 1.20.1's CampfireBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

/**
 * Has lit only, unlike the game.
 */
public class CampfireBlock extends Block {
    public static final BooleanProperty f_51227_ = new BooleanProperty("lit");
    public CampfireBlock(BlockBehaviour.Properties p) { super(p); }
}
