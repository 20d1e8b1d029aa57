// Stand-in for Minecraft 1.20.1's BedBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

/**
 * Lacks the game's OCCUPIED property.
 */
public class BedBlock extends HorizontalDirectionalBlock {
    public static final EnumProperty<BedPart> f_49440_ = new EnumProperty<>("part", BedPart.class, BedPart.FOOT);
    public BedBlock(BlockBehaviour.Properties p) { super(p); }
}
