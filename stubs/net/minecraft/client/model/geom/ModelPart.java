// Stand-in for Minecraft 1.20.1's ModelPart.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import org.joml.*;

public final class ModelPart {
    public final ModelLayerLocation layer;
    public int renders;
    public Matrix4f lastPose;

    public ModelPart(ModelLayerLocation layer) { this.layer = layer; }
    /**
     * Only counts the call and records the pose, emitting no vertices.
     */
    public void m_104306_(PoseStack pose, VertexConsumer consumer, int light, int overlay) { renders++; lastPose = new Matrix4f(pose.m_85850_().m_252922_()); }
}
