// Stand-in for Minecraft 1.20.1's MouseHandler.
package net.minecraft.client;

public class MouseHandler {
    private final Minecraft minecraft;
    private double f_91507_, f_91508_;
    private boolean f_91520_;

    public MouseHandler(Minecraft mc) { this.minecraft = mc; }
    public double m_91589_() { return f_91507_; }
    public double m_91594_() { return f_91508_; }
    /**
     * Only centers the cursor; Minecraft's also requires window focus and hides the cursor.
     */
    public void m_91601_() { if (!f_91520_) { f_91520_ = true; center(); } }
    public void m_91602_() { if (f_91520_) { f_91520_ = false; center(); } }
    private void center() { setPos(minecraft.m_91268_().m_85443_() / 2, minecraft.m_91268_().m_85444_() / 2); }
    // stub-only: the cursor position in window pixels
    public void setPos(double x, double y) { f_91507_ = x; f_91508_ = y; }
}
