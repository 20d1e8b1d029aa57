// Stand-in for Minecraft 1.20.1's SimpleContainer.
package net.minecraft.world;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class SimpleContainer implements Container {
    private final ItemStack[] f_19147_;
    public SimpleContainer(int size) { f_19147_ = new ItemStack[size]; m_6211_(); }
    public int m_6643_() { return f_19147_.length; }
    public boolean m_7983_() { return Arrays.stream(f_19147_).allMatch(ItemStack::m_41619_); }
    /**
     * Out-of-range slots throw here and in m_7407_, while the real SimpleContainer returns an
     * empty stack for both.
     */
    public ItemStack m_8020_(int slot) { return f_19147_[slot]; }
    public ItemStack m_7407_(int slot, int count) {
        ItemStack s = f_19147_[slot], taken = s.m_41777_();
        taken.m_41764_(Math.min(count, s.m_41613_()));
        s.m_41774_(taken.m_41613_());
        m_6596_();
        return taken;
    }
    public ItemStack m_8016_(int slot) { ItemStack s = f_19147_[slot]; f_19147_[slot] = ItemStack.f_41583_; return s; }
    public void m_6836_(int slot, ItemStack stack) { f_19147_[slot] = stack; m_6596_(); }
    public void m_6596_() {}
    public boolean m_6542_(Player player) { return true; }
    public void m_6211_() { Arrays.fill(f_19147_, ItemStack.f_41583_); }
}
