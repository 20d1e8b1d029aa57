// Stand-in for Minecraft 1.20.1's Font.
package net.minecraft.client.gui;

public class Font {
    public final int f_92710_ = 9;

    public int m_92895_(String s) { return s == null ? 0 : s.replaceAll("§.", "").length() * 6; }
}
