// Stand-in for Minecraft 1.20.1's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    private final Item f_41589_;
    private int f_41587_;
    private CompoundTag f_41590_;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.f_41589_ = item == null ? null : item.m_5456_(); this.f_41587_ = count; }
    /**
     * Reads only id, Count and tag; the game's constructor also restores Forge capability data.
     */
    private ItemStack(CompoundTag tag) {
        this(ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.m_128461_("id"))), tag.m_128445_("Count"));
        if (tag.m_128441_("tag")) f_41590_ = tag.m_128469_("tag").m_6426_();
    }

    public static ItemStack m_41712_(CompoundTag tag) { return new ItemStack(tag); }
    public CompoundTag m_41739_(CompoundTag tag) {
        tag.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        tag.m_128344_("Count", (byte) f_41587_);
        if (f_41590_ != null) tag.m_128365_("tag", f_41590_.m_6426_());
        return tag;
    }

    public boolean m_41619_() { return this == f_41583_ || f_41589_ == null || f_41589_ == Items.f_41852_ || f_41587_ <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : f_41589_; }
    public boolean m_150930_(Item item) { return m_41720_() == item; }
    public int m_41613_() { return m_41619_() ? 0 : f_41587_; }
    public void m_41764_(int count) { f_41587_ = count; }
    public void m_41769_(int n) { m_41764_(f_41587_ + n); }
    public void m_41774_(int n) { m_41769_(-n); }
    public int m_41741_() { return m_41720_().m_41459_(); }
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(f_41589_, f_41587_);
        if (f_41590_ != null) copy.f_41590_ = f_41590_.m_6426_();
        return copy;
    }
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        if (!a.m_150930_(b.m_41720_())) return false;
        return a.m_41619_() && b.m_41619_() || Objects.equals(a.f_41590_, b.f_41590_);
    }

    public CompoundTag m_41783_() { return f_41590_; }
    public CompoundTag m_41784_() {
        if (f_41590_ == null) f_41590_ = new CompoundTag();
        return f_41590_;
    }
    public ListTag m_41785_() { return f_41590_ != null ? f_41590_.m_128437_("Enchantments", 10) : new ListTag(); }
    public void m_41663_(Enchantment enchantment, int level) {
        ListTag list = m_41784_().m_128437_("Enchantments", 10);
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment)));
        entry.m_128376_("lvl", (short) level);
        list.add(entry);
        f_41590_.m_128365_("Enchantments", list);
    }

    public String toString() { return f_41587_ + " " + ForgeRegistries.ITEMS.getKey(m_41720_()); }
}
