// Stand-in for Minecraft 1.20.1's RenderSystem.
package com.mojang.blaze3d.systems;

import java.util.function.*;
import net.minecraft.client.renderer.*;

/**
 * Keeps blend, cull and shader as plain fields; Minecraft's version changes OpenGL state.
 */
public class RenderSystem {
    public static boolean blend, cull = true;
    private static ShaderInstance shader;

    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    public static void enableCull() { cull = true; }
    public static void disableCull() { cull = false; }
    public static void setShader(Supplier<ShaderInstance> s) { shader = s.get(); }
}
