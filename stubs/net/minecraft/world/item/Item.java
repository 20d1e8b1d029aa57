// Stand-in for Minecraft 1.20.1's Item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class Item implements ItemLike {
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    private final int f_41370_;

    /**
     * Only the stack size is kept, while the game's Item also keeps durability and its other
     * properties.
     */
    public Item(Item.Properties properties) { this.f_41370_ = properties.f_41478_; }
    public Item m_5456_() { return this; }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21120_(hand)); }
    public final int m_41459_() { return f_41370_; }

    public static class Properties {
        int f_41478_ = 64;
        int f_41479_;

        public Properties m_41487_(int maxStackSize) {
            if (f_41479_ > 0) throw new RuntimeException("Unable to have damage AND stack.");
            f_41478_ = maxStackSize;
            return this;
        }
        public Properties m_41499_(int maxDamage) {
            if (f_41479_ == 0) { f_41479_ = maxDamage; f_41478_ = 1; }
            return this;
        }
    }
}
