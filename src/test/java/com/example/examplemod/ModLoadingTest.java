/*
 * Checks in one pass that starting the game set up everything the mod provides: ids in seven Forge
 * registries, the King's health attribute, the contents of four creative tabs, the client renderer
 * and menu screens, and the network channel. The channel check sends dialogue packets in both
 * directions. Between sends it ticks the game, so each effect on the client or server is asserted
 * only after it has been handled.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.client.ClientDialogueHandler;
import com.example.examplemod.client.CutsceneManager;
import com.example.examplemod.client.DialogueScreen;
import com.example.examplemod.client.renderer.ZombieKingRenderer;
import com.example.examplemod.dialogue.DialogueManager;
import com.example.examplemod.dialogue.DialogueState;
import com.example.examplemod.network.*;

import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

public class ModLoadingTest extends GameTestBase {
    @Test
    void loadingFillsRegistriesTabsChannelAndClient() {
        // Each value is a space-separated list of paths under ExampleMod.MODID. For example,
        // frux_mixer must exist as an item, a block, a block entity type and a menu type.
        Map<IForgeRegistry<?>, String> ids = Map.of(
            ForgeRegistries.ITEMS, "raw_frux frux_ingot super_frux_ingot frux_forger kings_quest_book frux_ore frux_mixer frux_smelter",
            ForgeRegistries.BLOCKS, "frux_mixer frux_smelter frux_ore",
            ForgeRegistries.BLOCK_ENTITY_TYPES, "frux_mixer frux_smelter",
            ForgeRegistries.MENU_TYPES, "frux_mixer frux_smelter",
            ForgeRegistries.ENTITY_TYPES, "zombie_king",
            ForgeRegistries.ENCHANTMENTS, "enchantler crazy_strike",
            ForgeRegistries.FEATURES, "kings_house");
        ids.forEach((reg, names) -> {
            // The id is passed as the assertion message, so a failure names the missing entry
            // rather than just the registry.
            for (String n : names.split(" ")) assertNotNull(reg.getValue(new ResourceLocation(ExampleMod.MODID, n)), n);
        });
        // a summoned King gets its attributes from the loader
        assertEquals(300.0F, ExampleMod.ZOMBIE_KING.get().m_20615_(level).m_21233_());
        // These are list comparisons, not set comparisons, so they also check the order in which
        // the loader recorded each tab's items.
        assertEquals(List.of("raw_frux", "frux_ingot", "super_frux_ingot"), tab(CreativeModeTabs.f_256968_));
        assertEquals(List.of("frux_forger"), tab(CreativeModeTabs.f_256797_));
        assertEquals(List.of("frux_ore"), tab(CreativeModeTabs.f_256776_));
        assertEquals(List.of("frux_mixer", "frux_smelter"), tab(CreativeModeTabs.f_256788_));
        // client: the King's renderer and both menu screens
        assertInstanceOf(ZombieKingRenderer.class, EntityRenderers.m_174049_(new EntityRendererProvider.Context()).get(ExampleMod.ZOMBIE_KING.get()));
        // Only the existence of a screen factory is checked for each of the two menu types.
        assertTrue(MenuScreens.getScreenFactory(ExampleMod.FRUX_SMELTER_CONTAINER.get(), mc, 0, null).isPresent());
        assertTrue(MenuScreens.getScreenFactory(ExampleMod.FRUX_MIXER_CONTAINER.get(), mc, 0, null).isPresent());
        // the channel carries all five packets: a conversation both ways
        ModNetworking.sendToPlayer(new StartDialoguePacket(0, 64, 0, -1), player);
        // The StartDialoguePacket sent first matters because ClientDialogueHandler ignores spoken
        // lines and options unless a cutscene is running. Setting the state matters because the
        // server answers option 0 of phase 1 only while the player waits on the initial choice.
        DialogueManager.setState(player, DialogueState.WAITING_INITIAL_CHOICE);
        ModNetworking.sendToServer(new DialogueOptionSelectedPacket(0, 1));
        game.tick();
        // The assistant's reply arrives through the server's answer to the option, not through
        // anything the test sends itself.
        assertTrue(ClientDialogueHandler.getCurrentMessage().contains("assistant"));
        ModNetworking.sendToPlayer(new ShowDialogueOptionsPacket(List.of("Go"), 2), player);
        game.tick();
        // The options screen opens only because the cutscene started by the first packet is still
        // running.
        assertInstanceOf(DialogueScreen.class, mc.f_91080_);
        ModNetworking.sendToPlayer(new EndDialoguePacket(), player);
        // Ending the dialogue must both stop the cutscene and close the options screen opened just
        // before.
        game.tick();
        assertFalse(CutsceneManager.isInCutscene());
        assertNull(mc.f_91080_);
    }

    private List<String> tab(ResourceKey<CreativeModeTab> key) {
        // Looks up each stack recorded for the tab by its item's registry key and yields bare
        // names such as raw_frux, which is the form the tab assertions expect.
        return ModLoader.TAB_CONTENTS.get(key).stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_()).toList();
    }
}
