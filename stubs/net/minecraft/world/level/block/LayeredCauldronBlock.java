// Stand-in for Minecraft 1.20.1's LayeredCauldronBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class LayeredCauldronBlock extends Block {
    public static final IntegerProperty f_153514_ = new IntegerProperty("level", 1, 3);
    public LayeredCauldronBlock(BlockBehaviour.Properties p) { super(p); }
}
