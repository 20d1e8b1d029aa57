// Stand-in for Minecraft 1.20.1's Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;

public class Minecraft {
    private static Minecraft instance;
    public final Options f_91066_ = new Options();
    private final Window f_90990_ = new Window(1920, 1080);
    public final MouseHandler f_91067_ = new MouseHandler(this);
    public final Font f_91062_ = new Font();
    public final GameRenderer f_91063_ = new GameRenderer(this);
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public GuiGraphics lastGui;

    private Minecraft() { m_5741_(); }
    public static Minecraft m_91087_() { return instance == null ? instance = new Minecraft() : instance; }
    public Window m_91268_() { return f_90990_; }
    public void execute(Runnable r) { tasks.add(r); }
    public void m_5741_() {
        // Unicode forcing is always false here, while the game reads it from its options.
        f_90990_.m_85378_(f_90990_.m_85385_(f_91066_.m_231928_().m_231551_(), false));
        if (f_91080_ != null) f_91080_.m_6574_(this, f_90990_.m_85445_(), f_90990_.m_85446_());
    }
    public void m_91152_(Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        // A null screen here only releases the mouse, while the game substitutes a title or death
        // screen when there is no level or the player is dead.
        if (screen == null) { f_91067_.m_91601_(); return; }
        f_91067_.m_91602_();
        screen.m_6575_(this, f_90990_.m_85445_(), f_90990_.m_85446_());
    }
    // stub-only: one client tick
    public void tick() {
        for (Runnable r; (r = tasks.poll()) != null; ) r.run();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ != null) f_91080_.m_86600_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
    // stub-only: one frame: the HUD (in a level) ending with RenderGuiEvent.Post, then the screen
    public GuiGraphics renderFrame(float pt) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, pt));
        GuiGraphics g = lastGui = new GuiGraphics(this, MultiBufferSource.m_109898_(Tesselator.m_85913_().m_85915_()));
        if (f_91073_ != null) MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(f_90990_, g, pt));
        double sx = (double) f_90990_.m_85445_() / f_90990_.m_85443_(), sy = (double) f_90990_.m_85446_() / f_90990_.m_85444_();
        if (f_91080_ != null) f_91080_.m_88315_(g, (int) (f_91067_.m_91589_() * sx), (int) (f_91067_.m_91594_() * sy), pt);
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, pt));
        return g;
    }
    // stub-only: mouse move / left click at GUI-scaled coordinates
    public void moveMouse(double x, double y) { f_91067_.setPos(x * f_90990_.m_85443_() / f_90990_.m_85445_(), y * f_90990_.m_85444_() / f_90990_.m_85446_()); }
    public boolean click(double x, double y) { moveMouse(x, y); return f_91080_ != null && f_91080_.m_6375_(x, y, 0); }
}
