// Stand-in for Minecraft 1.20.1's Enchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public abstract class Enchantment {
    private final EquipmentSlot[] f_44671_;
    private final Enchantment.Rarity f_44674_;
    public final EnchantmentCategory f_44672_;

    protected Enchantment(Enchantment.Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) { this.f_44674_ = rarity; this.f_44672_ = category; this.f_44671_ = slots; }
    public int m_6586_() { return 1; }
    // Forge: canEnchant defers to the enchanting-table check, which asks the category
    public boolean m_6081_(ItemStack stack) { return canApplyAtEnchantingTable(stack); }
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return f_44672_.m_7454_(stack.m_41720_()); }

    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
