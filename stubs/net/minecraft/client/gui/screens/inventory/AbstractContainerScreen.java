// Stand-in for Minecraft 1.20.1's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

/**
 * Clicks fall through to Screen's false here, whereas the game's container screens pick up slots.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int f_97726_ = 176, f_97727_ = 166, f_97728_ = 8, f_97729_ = 6, f_97730_ = 8, f_97731_ = f_97727_ - 94;
    protected final T f_97732_;
    protected final Component f_169604_;
    protected int f_97735_, f_97736_;
    public AbstractContainerScreen(T menu, Inventory inv, Component title) { super(title); f_97732_ = menu; f_169604_ = inv.m_5446_(); }
    protected void m_7856_() { f_97735_ = (f_96543_ - f_97726_) / 2; f_97736_ = (f_96544_ - f_97727_) / 2; }
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_7286_(g, partialTick, mouseX, mouseY);
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(f_97735_, f_97736_, 0);
        // Slot highlights, tooltips and the carried stack, which the game draws, are skipped here.
        for (Slot s : f_97732_.f_38839_) { g.m_280480_(s.m_7993_(), s.f_40220_, s.f_40221_); g.m_280370_(f_96547_, s.m_7993_(), s.f_40220_, s.f_40221_); }
        m_280003_(g, mouseX, mouseY);
        g.m_280168_().m_85849_();
    }
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        g.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 0x404040, false);
        g.m_280614_(f_96547_, f_169604_, f_97730_, f_97731_, 0x404040, false);
    }
    protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY);
    public boolean m_7043_() { return false; }
    public T m_6262_() { return f_97732_; }
}
