// Stand-in for Minecraft 1.20.1's HumanoidModel.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.*;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart root;

    public HumanoidModel(ModelPart root) { this.root = root; }
    /**
     * Colour arguments are ignored and only the root part is rendered.
     */
    @Override
    public void m_7695_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) { root.m_104306_(pose, consumer, light, overlay); }
}
