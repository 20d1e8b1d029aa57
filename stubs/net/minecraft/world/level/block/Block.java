// Stand-in for Minecraft 1.20.1's Block.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.*;


public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState f_49786_ = BlockState.of(this, Map.of());

    public Block(BlockBehaviour.Properties p) { super(p); }
    public final BlockState m_49966_() { return f_49786_; }
    @Override public Item m_5456_() { return Item.f_41373_.getOrDefault(this, Items.f_41852_); }
    @Override public String toString() { return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}"; }
}
