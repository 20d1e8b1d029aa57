// Stand-in for Minecraft 1.20.1's BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block f_40563_;

    // registration puts the block's item into Item.BY_BLOCK; here the constructor does it
    public BlockItem(Block block, Item.Properties properties) { super(properties); this.f_40563_ = block; f_41373_.put(block, this); }
}
