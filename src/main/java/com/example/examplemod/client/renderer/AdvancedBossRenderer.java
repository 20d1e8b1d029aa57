/*
 * Draws client-side visual effects around a boss entity: beams, ground fissures, rings, drifting
 * wisps, a shrinking ring cluster and a spike halo. renderSpecialEffects is the entry point. It
 * refreshes the shared static animationTimer from the boss's f_19797_ and the partial tick, picks
 * at most one effect from the getBossAction code, and adds the halo on top whenever isEnraged is
 * true. Every effect is built from three primitives: a crossed-quad beam, a line-strip ring and a
 * single-triangle spike. Each primitive sets RenderSystem state and submits its own Tesselator
 * batch. The implosion effect also forwards a flash intensity to CutsceneManager.triggerPulse.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.boss.ZombieKingEntity;
import com.example.examplemod.client.CutsceneManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.Mth;

import org.joml.Matrix4f;

/**
 * Advanced Boss Renderer
 * Handles the boss visual effects: auras, ground cracks, ghost rings, flame halo and fullscreen flashes.
 */
public class AdvancedBossRenderer {

    /**
     * Static phase value shared by every effect. renderSpecialEffects rewrites it on each call, so
     * helpers that read it (renderFallAura, renderRoarVibration, renderSoulWisp and others) only
     * see a current value when reached through that method.
     */
    private static float animationTimer = 0;
    private static float lastShakeIntensity = 0;

    public static void renderSpecialEffects(ZombieKingEntity boss, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, float pPartialTick) {
        // Scales ticks down by 20, so f_19797_ = 40 with partial tick 0.5 gives (40.5) * 0.05 =
        // 2.025.
        animationTimer = (boss.f_19797_ + pPartialTick) * 0.05F;
        int action = boss.getBossAction();

        // Only codes 3 to 7 draw an action effect; any other code draws nothing here, though the
        // enraged halo below can still appear.
        switch (action) {
            case 3:
                renderFallAura(boss, pPoseStack, pPartialTick);
                break;
            case 4:
                renderGroundCrack(boss, pPoseStack, pPartialTick);
                break;
            case 5:
                renderRoarVibration(boss, pPoseStack, pPartialTick);
                break;
            case 6:
                renderDeathStruggle(boss, pPoseStack, pPartialTick);
                break;
            case 7:
                renderFinalImplosion(boss, pPoseStack, pPartialTick);
                break;
        }

        // The halo is checked independently of the switch, so it stacks on top of whatever action
        // effect was drawn.
        if (boss.isEnraged()) {
            renderEnragedHalo(boss, pPoseStack, pPartialTick);
        }
    }

    public static void handleCameraSequences(ZombieKingEntity boss, float partialTick) {
    }

    private static void renderFallAura(ZombieKingEntity boss, PoseStack pPoseStack, float pt) {
        pPoseStack.m_85836_();
        float pulse = 3.0f + Mth.m_14031_(animationTimer * 10.0f) * 0.5f;
        pPoseStack.m_85841_(pulse, pulse, pulse);
        
        // Massive Sky-Beam
        for (int i = 0; i < 8; i++) {
            // Eight beams spaced PI * 0.25 apart; adding animationTimer * 5 turns the whole set
            // together over time.
            float angle = (float)(i * Math.PI * 0.25 + animationTimer * 5.0f);
            float x = Mth.m_14089_(angle) * 0.5f;
            float z = Mth.m_14031_(angle) * 0.5f;
            // Each beam runs from y -2 to y 10 with half-width 0.2, before the pulse scale applied
            // above.
            renderEnergyBeam(pPoseStack, x, -2.0f, z, x, 10.0f, z, 0.2f, 0xFF55FF55);
        }
        pPoseStack.m_85849_();
    }

    private static void renderGroundCrack(ZombieKingEntity boss, PoseStack pPoseStack, float pt) {
        // Simulated ground cracks radiating from the feet
        float progress = (boss.f_19797_ % 20) / 20.0f;
        
        for (int i = 0; i < 12; i++) {
            // Twelve spokes spaced PI * 0.166 apart, so the last one (i = 11) sits near 1.83 PI
            // rather than closing the circle exactly.
            float angle = (float)(i * Math.PI * 0.166f);
            float length = progress * 8.0f;
            float x = Mth.m_14089_(angle) * length;
            float z = Mth.m_14031_(angle) * length;
            // Glowing fissure just above the ground
            renderEnergyLine(pPoseStack, 0, 0, 0, x, 0.1f, z, 0.3f, 0xFFFF0000);
        }
    }

    private static void renderRoarVibration(ZombieKingEntity boss, PoseStack pPoseStack, float pt) {
        // Three expanding ghost rings around the boss
        float waveTime = (Mth.m_14031_(animationTimer * 20.0f) + 1.0f) * 0.5f;
        pPoseStack.m_85836_();
        pPoseStack.m_85837_(0.0, 1.5, 0.0);
        
        for (int i = 0; i < 3; i++) {
            // Rings are spaced 2 apart in scale and all grow by waveTime * 2; with waveTime 0.5
            // the three scales are 2, 4 and 6.
            float scale = 1.0f + (i * 2.0f) + (waveTime * 2.0f);
            pPoseStack.m_85836_();
            pPoseStack.m_85841_(scale, scale, scale);
            renderGhostRing(pPoseStack, 0.1f);
            pPoseStack.m_85849_();
        }
        pPoseStack.m_85849_();
    }

    private static void renderDeathStruggle(ZombieKingEntity boss, PoseStack pPoseStack, float pt) {
        // Random jitter of the whole effect (shaking)
        float shake = 0.15f;
        // Math.random() - 0.5 lies in [-0.5, 0.5), so each axis is offset by up to 0.075 either
        // way, re-rolled every frame. The offset is not bracketed here, so it stays applied for
        // whatever the caller draws next.
        pPoseStack.m_85837_((Math.random() - 0.5) * shake, (Math.random() - 0.5) * shake, (Math.random() - 0.5) * shake);
        
        // Floating Ethereal Wisps
        for (int i = 0; i < 5; i++) {
            // The five phase offsets of 0.4 add up to the 2.0 cycle length, so the wisps are
            // spread evenly through the cycle, each rising to y = t * 3 before wrapping back to
            // the bottom.
            float t = (animationTimer + i * 0.4f) % 2.0f;
            float y = t * 3.0f;
            float r = Mth.m_14031_(t * 5.0f) * 1.5f;
            renderSoulWisp(pPoseStack, Mth.m_14089_(t * 10.0f) * r, y, Mth.m_14031_(t * 10.0f) * r);
        }
    }

    private static void renderFinalImplosion(ZombieKingEntity boss, PoseStack pPoseStack, float pt) {
        // Ring cluster shrinking to a point, then a fullscreen flash
        float timeInPhase = (boss.f_19797_ % 40) / 40.0f;
        float ballSize = 1.0f - timeInPhase;
        
        pPoseStack.m_85836_();
        pPoseStack.m_85837_(0.0, 1.5, 0.0);
        pPoseStack.m_85841_(ballSize * 5.0f, ballSize * 5.0f, ballSize * 5.0f);
        
        // Render Black Hole / Singularity
        renderBlackHole(pPoseStack);
        pPoseStack.m_85849_();

        // The test is strict, so the flash starts at tick 33 of the cycle (33/40 = 0.825, giving a
        // flash of 0.125) and peaks at tick 39 (0.975, giving 0.875); it never reaches 1.
        if (timeInPhase > 0.8) {
            // Trigger flash overlay logic
            float flash = 1.0f - (1.0f - timeInPhase) * 5.0f;
            renderFullscreenFlash(flash);
        }
    }

    private static void renderEnragedHalo(ZombieKingEntity boss, PoseStack pPoseStack, float pt) {
        pPoseStack.m_85836_();
        pPoseStack.m_85837_(0.0, 2.8, 0.0);
        // The time-based turn is applied once, and the fixed 60-step turns below are added on top
        // of it.
        pPoseStack.m_252781_(Axis.f_252436_.m_252977_(animationTimer * 100.0f));
        
        // Rotating flame storm above his head
        for (int i = 0; i < 6; i++) {
            // The turns accumulate without being undone, so six steps of 60 total 360 and the
            // spikes fan out evenly around the axis.
            pPoseStack.m_252781_(Axis.f_252436_.m_252977_(60.0f));
            renderFlameSpike(pPoseStack);
        }
        pPoseStack.m_85849_();
    }

    // --- HELPER RENDERERS ---

    private static void renderEnergyBeam(PoseStack poseStack, float x1, float y1, float z1, float x2, float y2, float z2, float width, int color) {
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder bufferbuilder = tesselator.m_85915_();

        RenderSystem.enableBlend();
        RenderSystem.disableCull();
        RenderSystem.setShader(GameRenderer::m_172811_);

        // Builds two quads that share the same endpoints. The first is offset by plus and minus
        // width along x and the second along z, so with width 0.2 each face spans 0.4. With
        // culling off, both faces of each quad are drawn.
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        
        // Vertical beam
        bufferbuilder.m_252986_(matrix, x1 - width, y1, z1).m_193479_(color).m_5752_();
        bufferbuilder.m_252986_(matrix, x2 - width, y2, z2).m_193479_(color).m_5752_();
        bufferbuilder.m_252986_(matrix, x2 + width, y2, z2).m_193479_(color).m_5752_();
        bufferbuilder.m_252986_(matrix, x1 + width, y1, z1).m_193479_(color).m_5752_();
        
        // Cross
        bufferbuilder.m_252986_(matrix, x1, y1, z1 - width).m_193479_(color).m_5752_();
        bufferbuilder.m_252986_(matrix, x2, y2, z2 - width).m_193479_(color).m_5752_();
        bufferbuilder.m_252986_(matrix, x2, y2, z2 + width).m_193479_(color).m_5752_();
        bufferbuilder.m_252986_(matrix, x1, y1, z1 + width).m_193479_(color).m_5752_();

        // Submits this beam as its own batch, then restores culling and blending for whatever is
        // drawn next.
        tesselator.m_85914_();
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }

    private static void renderEnergyLine(PoseStack poseStack, float x1, float y1, float z1, float x2, float y2, float z2, float width, int color) {
        renderEnergyBeam(poseStack, x1, y1, z1, x2, y2, z2, width, color);
    }

    private static void renderGhostRing(PoseStack poseStack, float alpha) {
        // Procedural ring drawn as a line strip
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();

        RenderSystem.enableBlend();
        RenderSystem.setShader(GameRenderer::m_172811_);
        // Draws a ring of radius 1 in the local xz plane; callers set its size through the pose
        // scale.
        buffer.m_166779_(VertexFormat.Mode.DEBUG_LINE_STRIP, DefaultVertexFormat.f_85815_);

        int segments = 64;
        // The bound is inclusive, so 65 vertices are emitted and the last one (theta = 2 PI) lands
        // on the first, closing the strip.
        for (int i = 0; i <= segments; i++) {
            float theta = (float)(i * 2 * Math.PI / segments);
            buffer.m_252986_(matrix, Mth.m_14089_(theta), 0.0f, Mth.m_14031_(theta)).m_85950_(1.0f, 1.0f, 1.0f, alpha).m_5752_();
        }

        tesselator.m_85914_();
        RenderSystem.disableBlend();
    }

    private static void renderSoulWisp(PoseStack poseStack, float x, float y, float z) {
        poseStack.m_85836_();
        poseStack.m_252880_(x, y, z);
        float scale = 0.2f + (0.1f * Mth.m_14031_(animationTimer * 15.0f));
        poseStack.m_85841_(scale, scale, scale);
        
        // Pulsing light cyan wisp
        renderEnergyBeam(poseStack, 0, -1, 0, 0, 1, 0, 1.0f, 0xFFBBFFFF);
        poseStack.m_85849_();
    }

    private static void renderBlackHole(PoseStack poseStack) {
        // Concentric rotating ghost rings
        for (int i = 0; i < 12; i++) {
            // Both rotations build up across iterations, so ring i is turned i + 1 times, which
            // spreads the twelve rings into a tilted cluster.
            poseStack.m_252781_(Axis.f_252529_.m_252977_(30.0f));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(20.0f));
            renderGhostRing(poseStack, 0.8f);
        }
    }

    private static void renderFlameSpike(PoseStack poseStack) {
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();

        RenderSystem.enableBlend();
        RenderSystem.setShader(GameRenderer::m_172811_);
        buffer.m_166779_(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85815_);

        float h = 0.8f;
        float w = 0.15f;
        
        // Spike triangles
        buffer.m_252986_(matrix, 0, h, 0).m_85950_(1f, 0.2f, 0f, 0.8f).m_5752_();
        buffer.m_252986_(matrix, -w, 0, -w).m_85950_(1f, 0.8f, 0f, 0.2f).m_5752_();
        buffer.m_252986_(matrix, w, 0, w).m_85950_(1f, 0.8f, 0f, 0.2f).m_5752_();

        tesselator.m_85914_();
        RenderSystem.disableBlend();
    }

    /**
     * Visual hook for screen-wide pulses
     */
    public static void renderFullscreenFlash(float intensity) {
        // Zero or negative values are ignored. renderFinalImplosion only calls this once
        // timeInPhase exceeds 0.8, which always gives a positive value, so this check only matters
        // for other callers of this public method.
        if (intensity <= 0.0F) return;
        
        // Use the CutsceneManager to trigger the actual screen overlay
        CutsceneManager.triggerPulse(intensity);
    }
}
