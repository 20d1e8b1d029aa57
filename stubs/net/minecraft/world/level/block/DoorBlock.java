// Stand-in for Minecraft 1.20.1's DoorBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

/**
 * Lacks the game's OPEN and POWERED properties.
 */
public class DoorBlock extends Block {
    public static final DirectionProperty f_52726_ = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<DoorHingeSide> f_52728_ = new EnumProperty<>("hinge", DoorHingeSide.class, DoorHingeSide.LEFT);
    public static final EnumProperty<DoubleBlockHalf> f_52730_ = new EnumProperty<>("half", DoubleBlockHalf.class, DoubleBlockHalf.LOWER);
    public DoorBlock(BlockBehaviour.Properties p) { super(p); }
}
