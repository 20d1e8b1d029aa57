/*
 * Defines the Enchantler enchantment: m_6586_ returns 1, and m_6081_ accepts only stacks whose
 * item is a FruxForgerItem. canApplyAtEnchantingTable delegates to m_6081_, so both checks share
 * the same FruxForgerItem test.
 */
package com.example.examplemod.enchantment;

import com.example.examplemod.items.FruxForgerItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

// Enchantler: each hit randomly activates a sword enchantment (see ModEvents). Only the Frux Forger can hold it
public class EnchantlerEnchantment extends Enchantment {
    public EnchantlerEnchantment() {
        super(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof FruxForgerItem;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return m_6081_(stack);
    }
}
