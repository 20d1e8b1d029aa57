/*
 * Paints CutsceneManager's letterbox, fade and pulse each frame as filled rectangles over the
 * window, in that order, so the flash lies on top of the fade.
 */
package com.example.examplemod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

// Draws the cutscene overlay: letterbox bars, fade-out and flash pulse
public class CutsceneRenderer {
    public static void render(GuiGraphics guiGraphics, float partialTick) {
        Minecraft mc = Minecraft.m_91087_();
        int width = mc.m_91268_().m_85445_();
        int height = mc.m_91268_().m_85446_();

        float letterbox = CutsceneManager.getLetterboxProgress(partialTick);
        if (letterbox > 0) {
            // Each bar reaches 12% of the screen height at full progress; progress 0.5 on a
            // 480-high window gives 28-pixel bars.
            int bar = (int) (height * 0.12f * letterbox);
            guiGraphics.m_280509_(0, 0, width, bar, 0xFF000000);
            guiGraphics.m_280509_(0, height - bar, width, height, 0xFF000000);
        }

        float fade = CutsceneManager.getFadeAlpha();
        if (fade > 0) {
            guiGraphics.m_280509_(0, 0, width, height, (int) (fade * 255) << 24);
        }

        float pulse = CutsceneManager.getPulseAlpha();
        if (pulse > 0) {
            // White with alpha pulse × 200, so even a full pulse leaves the scene partly visible.
            guiGraphics.m_280509_(0, 0, width, height, ((int) (pulse * 200) << 24) | 0xFFFFFF);
        }
    }
}
