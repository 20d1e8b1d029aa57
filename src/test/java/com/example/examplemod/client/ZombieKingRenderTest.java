/*
 * Renders a King owned by the player through the registered renderer, and checks its model
 * transform and effects. draw sets the boss action and rage flag, renders one frame, and returns
 * how many vertices the shared Tesselator gained, so any effect geometry shows as a non-zero
 * count. pose reads the model root's last matrix. Animation time is controlled by setting the
 * King's tick count directly between renders.
 */
package com.example.examplemod.client;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.GameTestBase;
import com.example.examplemod.boss.ZombieKingEntity;
import com.example.examplemod.client.renderer.ZombieKingRenderer;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class ZombieKingRenderTest extends GameTestBase {
    private ZombieKingEntity king;
    private ZombieKingRenderer renderer;

    @BeforeEach
    void addKing() {
        king = new ZombieKingEntity(level, player);
        level.m_7967_(king);
        renderer = (ZombieKingRenderer) EntityRenderers.m_174049_(new EntityRendererProvider.Context()).get(ExampleMod.ZOMBIE_KING.get());
    }

    // renders the King; returns the vertices its effects drew
    private int draw(int action, boolean enraged) {
        king.setBossAction(action);
        king.setEnraged(enraged);
        Tesselator t = Tesselator.m_85913_();
        // The Tesselator is shared across calls, so the count is taken as a difference, not read
        // as a total.
        int before = t.drawnVertices;
        renderer.m_7392_(king, 0, 0, new PoseStack(), MultiBufferSource.m_109898_(t.m_85915_()), 0xF000F0);
        return t.drawnVertices - before;
    }

    // the model's pose (the stand-in mirrors x and y)
    private Matrix4f pose() {
        return renderer.m_7200_().root.lastPose;
    }

    @Test
    void kingIsScaledPosedAndEachActionDrawsItsEffect() {
        // Actions 0 to 2 draw no effect geometry; actions 3 to 7 each draw some.
        for (int a = 0; a <= 7; a++) assertEquals(a >= 3, draw(a, false) > 0, "action " + a);
        draw(0, false);
        // At tick count 0 the scale is exactly 2.6. It reads as negative because the model's pose
        // mirrors x.
        assertEquals(-2.6F, pose().m00(), 1e-4F); // 2.6 times
        assertTrue(draw(0, true) > 0); // enraged halo
        // Rage adds 15 %: -2.6 × 1.15 ≈ -2.99.
        assertEquals(-2.6F * 1.15F, pose().m00(), 1e-4F); // 15 % larger
        draw(1, false);
        // Action 1 scales y against x by 1.2 to 0.9. Both axes are mirrored, so the ratio m11/m00
        // is positive, about 1.333.
        assertEquals(1.2F / 0.9F, pose().m11() / pose().m00(), 1e-4F); // stretched upward
        king.f_19797_ = 10;
        draw(0, false);
        // At tick 10 the breathing factor moves the scale off the resting 2.6.
        assertNotEquals(-2.6F, pose().m00(), 1e-4F); // breathing
        // Action 0 adds no x translation.
        assertEquals(0F, pose().m30());
        draw(2, false);
        // Action 2 adds a sideways translation, so m30 leaves 0.
        assertNotEquals(0F, pose().m30(), 1e-4F); // shaken sideways
    }

    // the last vertex the enraged halo drew, rendered at the given partial tick
    private double[] halo(float partialTick) {
        king.setBossAction(0);
        king.setEnraged(true);
        BufferBuilder b = Tesselator.m_85913_().m_85915_();
        renderer.m_7392_(king, 0, partialTick, new PoseStack(), MultiBufferSource.m_109898_(b), 0xF000F0);
        // Reads the buffer's last vertex position so that two renders can be compared exactly.
        return new double[] {b.lastX, b.lastY, b.lastZ};
    }

    @Test
    void effectsFollowGameTimeNotFrames() {
        king.f_19797_ = 20;
        double[] first = halo(0.5F);
        // a second frame (or a second King) at the same moment draws the same halo
        assertArrayEquals(first, halo(0.5F));
        assertFalse(java.util.Arrays.equals(first, halo(0.9F)));
    }

    @Test
    void implosionLatePhaseFlashesTheHud() {
        king.f_19797_ = 30; // early phase: the ball shrinks, no flash
        draw(7, false);
        assertFalse(flashed(mc.renderFrame(0)));
        // The implosion runs a 40-tick cycle. 30 % 40 = 30 falls in the shrinking phase; 33 % 40 =
        // 33 is past 32, where the HUD flash begins.
        king.f_19797_ = 33; // 33 % 40 > 32: the flash
        draw(7, false);
        assertTrue(flashed(mc.renderFrame(0)));
    }

    // a visible white fill
    private boolean flashed(GuiGraphics g) {
        // The top byte is alpha, so >>> 24 > 0 means the fill is visible; the low 24 bits must be
        // pure white.
        return g.fills.stream().anyMatch(f -> f.color() >>> 24 > 0 && (f.color() & 0xFFFFFF) == 0xFFFFFF);
    }

    @Test
    void clientSetupForcesGuiScaleTwo() {
        // The scale must be 2 in memory and also written to the saved options.
        assertEquals(2, mc.f_91066_.m_231928_().m_231551_());
        assertTrue(mc.f_91066_.saved.contains("guiScale:2"));
    }
}
