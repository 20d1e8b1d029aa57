// Stand-in for Minecraft 1.20.1's GameRenderer.
package net.minecraft.client.renderer;

import net.minecraft.client.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;

public class GameRenderer {
    private static final ShaderInstance f_172620_ = new ShaderInstance("position_color");
    private final Minecraft minecraft;

    public GameRenderer(Minecraft mc) { this.minecraft = mc; }
    public static ShaderInstance m_172811_() { return f_172620_; }
    // stub-only: a frame's camera angles and FOV, as the ViewportEvent listeners leave them
    public ViewportEvent.ComputeCameraAngles computeCameraAngles(float pt) {
        var p = minecraft.f_91074_;
        ViewportEvent.ComputeCameraAngles e = new ViewportEvent.ComputeCameraAngles(pt, p.m_146908_(), p.m_146909_(), 0);
        MinecraftForge.EVENT_BUS.post(e);
        return e;
    }
    public double computeFov(float pt) {
        // Starts from the raw FOV option and skips the game's sprint, fluid and effect modifiers.
        ViewportEvent.ComputeFov e = new ViewportEvent.ComputeFov(pt, minecraft.f_91066_.m_231837_().m_231551_());
        MinecraftForge.EVENT_BUS.post(e);
        return e.getFOV();
    }
}
