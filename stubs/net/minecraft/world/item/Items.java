// Stand-in for Minecraft 1.20.1's Items.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public class Items {
    public static final Item f_41852_ = m_42813_("air", new Item(new Item.Properties()));
    public static final Item f_42383_ = m_42813_("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties()));
    // armour is kept as plain unstackable items: nothing reads its protection
    public static final Item f_42480_ = m_42813_("iron_helmet", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42481_ = m_42813_("iron_chestplate", new Item(new Item.Properties().m_41487_(1)));

    private static Item m_42813_(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
