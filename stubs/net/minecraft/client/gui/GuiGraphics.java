// Stand-in for Minecraft 1.20.1's GuiGraphics.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import org.joml.Vector3f;

/**
 * Records each draw call as data in fills, texts and blits instead of rendering, and the
 * constructor ignores both of its arguments.
 */
public class GuiGraphics {
    public record Fill(int x1, int y1, int x2, int y2, int color, int color2) {}
    public record Text(String text, int x, int y, int color, boolean shadow) {}
    public record Blit(Object what, int x, int y, int u, int v, int w, int h) {}
    private final PoseStack pose = new PoseStack();
    public final List<Fill> fills = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();
    public final List<Blit> blits = new ArrayList<>();

    public GuiGraphics(Minecraft mc, MultiBufferSource.BufferSource buffers) {}
    public PoseStack m_280168_() { return pose; }
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { m_280024_(x1, y1, x2, y2, color, color); }
    public void m_280024_(int x1, int y1, int x2, int y2, int from, int to) {
        Vector3f a = at(Math.min(x1, x2), Math.min(y1, y2)), b = at(Math.max(x1, x2), Math.max(y1, y2));
        fills.add(new Fill(Math.round(a.x), Math.round(a.y), Math.round(b.x), Math.round(b.y), from, to));
    }
    public int m_280056_(Font font, String s, int x, int y, int color, boolean shadow) {
        if (s == null) return 0;
        Vector3f p = at(x, y);
        texts.add(new Text(s, Math.round(p.x), Math.round(p.y), color, shadow));
        return x + font.m_92895_(s) + (shadow ? 1 : 0);
    }
    public int m_280488_(Font font, String s, int x, int y, int color) { return m_280056_(font, s, x, y, color, true); }
    public int m_280614_(Font font, Component c, int x, int y, int color, boolean shadow) { return m_280056_(font, c.getString(), x, y, color, shadow); }
    public void m_280480_(ItemStack stack, int x, int y) { if (stack.m_41619_()) return; Vector3f p = at(x, y); blits.add(new Blit(stack, Math.round(p.x), Math.round(p.y), 0, 0, 16, 16)); }
    /**
     * Only the count text is recorded here, while the game also draws durability bars and cooldown
     * overlays.
     */
    public void m_280370_(Font font, ItemStack stack, int x, int y) { if (!stack.m_41619_() && stack.m_41613_() != 1) { String s = String.valueOf(stack.m_41613_()); m_280056_(font, s, x + 17 - font.m_92895_(s), y + 9, 0xFFFFFF, true); } }
    private Vector3f at(float x, float y) { return pose.m_85850_().m_252922_().transformPosition(x, y, 0, new Vector3f()); }
}
