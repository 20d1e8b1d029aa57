package com.example.examplemod.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

// The Frux Forger: the only weapon that can hold the Enchantler enchantment
public class FruxForgerItem extends SwordItem {
    public FruxForgerItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }
}
