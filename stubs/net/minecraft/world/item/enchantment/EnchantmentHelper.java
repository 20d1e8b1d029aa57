// Stand-in for Minecraft 1.20.1's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

public class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        ResourceLocation key = ForgeRegistries.ENCHANTMENTS.getKey(enchantment);
        if (stack.m_41619_() || key == null) return 0;
        String id = key.toString();
        ListTag list = stack.m_41785_();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            // Exact string match; the game parses stored ids, so namespace-less ones match.
            if (id.equals(entry.m_128461_("id"))) return Math.max(0, Math.min(255, entry.m_128448_("lvl")));
        }
        return 0;
    }
}
