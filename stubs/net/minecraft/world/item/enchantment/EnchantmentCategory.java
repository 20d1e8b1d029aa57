// Stand-in for Minecraft 1.20.1's EnchantmentCategory.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.*;

/**
 * Only WEAPON exists here.
 */
public enum EnchantmentCategory {
    WEAPON { public boolean m_7454_(Item item) { return item instanceof SwordItem; } };

    public abstract boolean m_7454_(Item item);
}
