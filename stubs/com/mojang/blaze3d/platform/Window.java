// Stand-in for Minecraft 1.20.1's Window.
package com.mojang.blaze3d.platform;

public final class Window {
    private final int f_85359_, f_85360_, f_85361_, f_85362_;
    private int f_85363_, f_85364_;

    /**
     * No native window or framebuffer is created here; the framebuffer size is simply the given
     * size.
     */
    public Window(int width, int height) { f_85359_ = f_85361_ = width; f_85360_ = f_85362_ = height; m_85378_(1); }
    public int m_85385_(int guiScale, boolean forceUnicode) {
        int i = 1;
        while (i != guiScale && i < f_85361_ && i < f_85362_ && f_85361_ / (i + 1) >= 320 && f_85362_ / (i + 1) >= 240) i++;
        return forceUnicode && i % 2 != 0 ? i + 1 : i;
    }
    public void m_85378_(double scale) {
        f_85363_ = (int) Math.ceil(f_85361_ / scale);
        f_85364_ = (int) Math.ceil(f_85362_ / scale);
    }
    public int m_85443_() { return f_85359_; }
    public int m_85444_() { return f_85360_; }
    public int m_85445_() { return f_85363_; }
    public int m_85446_() { return f_85364_; }
}
