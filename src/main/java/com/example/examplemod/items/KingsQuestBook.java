/*
 * Item whose NBT holds the quest text as a list of pages plus optional house coordinates.
 * initializeBook writes title, author and pages; updateBookWithCoordinates makes sure pages exist
 * and then adds HouseX, HouseY and HouseZ. Using the item where f_46443_ is false prints each page
 * and then either the coordinates or a not-found line to the player.
 */
package com.example.examplemod.items;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// The King's Quest Book: the quest's steps, and the King's House coordinates once one has generated
public class KingsQuestBook extends Item {
    /**
     * Each entry becomes one page string; the section-sign codes set the colour and style in chat.
     */
    private static final String[] QUEST_PAGES = {
        "§6§l=== The King's Quest ===",
        "§f1. Find the King's Assistant. He waits in the King's House, deep in the swamps.",
        "§f2. Talk to him (use him) and hear what he asks of you.",
        "§f3. Defeat the Zombie King in his arena.",
        "§d4. Reward: the Enchantler enchantment on your Frux Forger: each hit randomly activates a sword enchantment."
    };

    public KingsQuestBook(Item.Properties properties) {
        super(properties);
    }

    // Writes the quest's text into the book
    public static void initializeBook(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128359_("title", "The King's Quest");
        tag.m_128359_("author", "The King's Assistant");
        ListTag pages = new ListTag();
        for (String page : QUEST_PAGES) {
            pages.add(StringTag.m_129297_(page));
        }
        tag.m_128365_("pages", pages);
    }

    // Adds the coordinates of the King's House to the book
    public static void updateBookWithCoordinates(ItemStack stack, int x, int y, int z) {
        // The book is initialized only when it has no tag or no pages, so existing pages are kept.
        if (stack.m_41783_() == null || !stack.m_41783_().m_128441_("pages")) {
            initializeBook(stack);
        }
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("HouseX", x);
        tag.m_128405_("HouseY", y);
        tag.m_128405_("HouseZ", z);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            // Books never passed through initializeBook get their pages filled on first use.
            if (stack.m_41783_() == null || !stack.m_41783_().m_128441_("pages")) {
                initializeBook(stack);
            }
            CompoundTag tag = stack.m_41783_();
            // 8 is the NBT string tag type, so only string entries are read as pages.
            ListTag pages = tag.m_128437_("pages", 8);
            for (int i = 0; i < pages.size(); i++) {
                player.m_213846_(Component.m_237113_(pages.m_128778_(i)));
            }
            // Only HouseX is checked before all three coordinates are read.
            player.m_213846_(Component.m_237113_(tag.m_128441_("HouseX")
                ? "§aThe King's House stands at X: " + tag.m_128451_("HouseX") + ", Y: " + tag.m_128451_("HouseY") + ", Z: " + tag.m_128451_("HouseZ")
                : "§7The King's House has not been found yet."));
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
