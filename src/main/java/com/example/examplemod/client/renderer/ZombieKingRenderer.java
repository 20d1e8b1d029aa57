/*
 * Draws the boss with a zombie model and one fixed texture, reshaping it each frame from its
 * enraged flag and a numeric boss action. The main render method first calls
 * AdvancedBossRenderer.handleCameraSequences, then draws the model through the superclass, and
 * finally calls AdvancedBossRenderer.renderSpecialEffects with the same pose stack and buffers, so
 * effects are issued after the model.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.boss.ZombieKingEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class ZombieKingRenderer extends MobRenderer<ZombieKingEntity, ZombieModel<ZombieKingEntity>> {

    private static final ResourceLocation ZOMBIE_TEXTURE = new ResourceLocation("zombiekingsquest", "textures/entity/zombie_king.png");
    // Same texture as the normal state
    private static final ResourceLocation ENRAGED_TEXTURE = new ResourceLocation("zombiekingsquest", "textures/entity/zombie_king.png");

    public ZombieKingRenderer(EntityRendererProvider.Context pContext) {
        // The 1.8F passed to MobRenderer is the shadow radius; the model is built from
        // ModelLayers.f_171223_.
        super(pContext, new ZombieModel<>(pContext.m_174023_(ModelLayers.f_171223_)), 1.8F);
    }

    @Override
    public ResourceLocation m_5478_(ZombieKingEntity pEntity) {
        // The same texture is returned whatever the state, so the normal and enraged boss differ
        // only in the pose changes below.
        return ZOMBIE_TEXTURE;
    }

    @Override
    protected void m_7546_(ZombieKingEntity pLivingEntity, PoseStack pPoseStack, float pPartialTickTime) {
        // The uniform scale is applied last, on top of any action transform: normal gives 2.6
        // times breath, and enraged gives 2.6 * 1.15 = 2.99 times breath.
        float baseScale = 2.6F;
        
        // Natural Breath effect: slow pulse
        float breath = 1.0F + Mth.m_14031_(pLivingEntity.f_19797_ * 0.1F) * 0.02F;
        
        if (pLivingEntity.isEnraged()) {
            baseScale *= 1.15F;
            // Enraged replaces breath with a faster factor (0.3) and a larger amplitude (0.05), so
            // an input of 1 yields 1.05 instead of 1.02.
            breath = 1.0F + Mth.m_14031_(pLivingEntity.f_19797_ * 0.3F) * 0.05F; // High anger breath
        }

        // Any action other than 1 or 2 adds no transform, so only the uniform scale applies.
        int action = pLivingEntity.getBossAction();
        
        // Action 1: lift and stretch the body upward
        if (action == 1) {
            pPoseStack.m_85837_(0.0, 0.2, 0.0);
            // This 0.9/1.2/0.9 stretch compounds with the later uniform scale, so at breath 1 the
            // height becomes 1.2 * 2.6 = 3.12.
            pPoseStack.m_85841_(0.9F, 1.2F, 0.9F);
        } 
        // Action 2: side-to-side body vibration
        else if (action == 2) {
            float shake = Mth.m_14031_(pLivingEntity.f_19797_ * 0.8F) * 0.05F;
            pPoseStack.m_252880_(shake, 0.0F, 0.0F);
        }

        pPoseStack.m_85841_(baseScale * breath, baseScale * breath, baseScale * breath);
    }

    @Override
    public void m_7392_(ZombieKingEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        
        // Hook for cinematic camera handling before rendering
        com.example.examplemod.client.renderer.AdvancedBossRenderer.handleCameraSequences(pEntity, pPartialTicks);

        // Both states currently render the same base model
        if (pEntity.isEnraged()) {
            // Render base model
            super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
        } else {
            // Both branches make the same call, so the enraged flag only affects scale and breath.
            super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
        }

        // --- ADVANCED VFX HANDLING ---
        com.example.examplemod.client.renderer.AdvancedBossRenderer.renderSpecialEffects(pEntity, pPoseStack, pBuffer, pPackedLight, pPartialTicks);
    }
}
