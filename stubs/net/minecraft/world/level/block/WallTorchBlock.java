// Stand-in for Minecraft 1.20.1's WallTorchBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class WallTorchBlock extends Block {
    public static final DirectionProperty f_58119_ = HorizontalDirectionalBlock.f_54117_;
    public WallTorchBlock(BlockBehaviour.Properties p) { super(p); }
}
