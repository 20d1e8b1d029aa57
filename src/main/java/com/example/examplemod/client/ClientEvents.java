/*
 * Client-side hooks that connect the cutscene system to the game. Mod-bus handlers run during
 * setup: they queue an option change and menu-screen registration onto the main thread, and
 * register the ZOMBIE_KING renderer. Forge-bus handlers read CutsceneManager as shared state. The
 * client tick advances it once per tick and then freezes the player. The camera, FOV and
 * render-tick handlers act only while a cutscene runs, but the HUD overlay draws whenever no
 * screen is open.
 */
package com.example.examplemod.client;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.client.renderer.ZombieKingRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ClientEvents {
    
    @Mod.EventBusSubscriber(modid = "zombiekingsquest", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Force a client option value and save the options
            event.enqueueWork(() -> {
                // enqueueWork defers this block to the main thread, since setup events may run in
                // parallel and these calls change shared client state.
                Minecraft mc = Minecraft.m_91087_();
                mc.f_91066_.m_231928_().m_231514_(2);
                mc.f_91066_.m_92169_();
                // Each container type is bound to its screen constructor, so opening that menu on
                // the client builds the matching screen.
                MenuScreens.m_96206_(ExampleMod.FRUX_SMELTER_CONTAINER.get(), FruxSmelterScreen::new);
                MenuScreens.m_96206_(ExampleMod.FRUX_MIXER_CONTAINER.get(), FruxMixerScreen::new);
            });
        }

        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // Without this registration, the ZOMBIE_KING entity type would have no renderer on the
            // client.
            event.registerEntityRenderer(ExampleMod.ZOMBIE_KING.get(), ZombieKingRenderer::new);
        }
    }
    
    @Mod.EventBusSubscriber(modid = "zombiekingsquest", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientForgeEvents {
        
        @SubscribeEvent
        public static void onClientTick(net.minecraftforge.event.TickEvent.ClientTickEvent event) {
            // Only the END phase is handled, so the manager advances once per tick rather than
            // twice.
            if (event.phase == net.minecraftforge.event.TickEvent.Phase.END) {
                CutsceneManager.tick();
                Minecraft mc = Minecraft.m_91087_();

                // Auto-show MessageOverlayScreen if a cutscene message arrives while in a cutscene
                if (CutsceneManager.isInCutscene() && ClientDialogueHandler.isShowingMessage() 
                    && !ClientDialogueHandler.isShowingOptions() 
                    && !(mc.f_91080_ instanceof DialogueScreen)
                    && !(mc.f_91080_ instanceof MessageOverlayScreen)) {
                    // The instanceof guards stop this from replacing an open DialogueScreen or
                    // reopening the overlay every tick while it is already shown.
                    mc.m_91152_(new MessageOverlayScreen());
                }

                // Stop horizontal player movement during cutscenes
                if (CutsceneManager.isInCutscene() && mc.f_91074_ != null) {
                    // The first and third components are set to zero, and the second is carried
                    // over from the current value.
                    mc.f_91074_.m_20334_(0,
                        mc.f_91074_.m_20184_().f_82480_, 0);
                    mc.f_91074_.f_20900_ = 0;
                    mc.f_91074_.f_20902_ = 0;
                }
            }
        }
        
        // Handle camera angles for cutscenes
        @SubscribeEvent
        public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
            // Returning early leaves the game's own angles untouched outside cutscenes.
            if (!CutsceneManager.isInCutscene()) return;
            
            // Apply our camera rotation
            event.setYaw(CutsceneManager.getCameraYaw());
            event.setPitch(CutsceneManager.getCameraPitch());
            event.setRoll(CutsceneManager.getCameraRoll());
        }
        
        // Handle FOV for zoom effects
        @SubscribeEvent
        public static void onComputeFov(ViewportEvent.ComputeFov event) {
            if (!CutsceneManager.isInCutscene()) return;
            
            float zoom = CutsceneManager.getZoomLevel();
            if (zoom != 1.0f) {
                // Dividing narrows the view as zoom grows: a zoom of 2.0 turns 70 into 35, and 0.5
                // turns it into 140. A zoom of exactly 1.0 skips the call.
                event.setFOV(event.getFOV() / zoom);
            }
        }
        // Cutscene overlay on the HUD when no screen draws it (the boss flash pulse comes during the fight)
        @SubscribeEvent
        public static void onRenderGui(RenderGuiEvent.Post event) {
            // This draws only while no screen is set, which is the same field the tick handler
            // tests against DialogueScreen and MessageOverlayScreen.
            if (Minecraft.m_91087_().f_91080_ == null) {
                CutsceneRenderer.render(event.getGuiGraphics(), event.getPartialTick());
            }
        }

        @SubscribeEvent
        public static void onRenderTick(net.minecraftforge.event.TickEvent.RenderTickEvent event) {
            if (event.phase == net.minecraftforge.event.TickEvent.Phase.END) {
                if (CutsceneManager.isInCutscene()) {
                    Minecraft mc = Minecraft.m_91087_();
                    // The player check skips the mouse update when no player exists, even if the
                    // manager reports a cutscene.
                    if (mc.f_91074_ != null) {
                        // Update the mouse handler every frame while a cutscene plays
                        mc.f_91067_.m_91602_();
                    }
                }
            }
        }
    }
}
