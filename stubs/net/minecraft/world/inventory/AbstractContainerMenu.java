// Stand-in for Minecraft 1.20.1's AbstractContainerMenu.
package net.minecraft.world.inventory;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    private final NonNullList<ItemStack> f_150394_ = NonNullList.m_122779_();
    private ContainerData data = new SimpleContainerData(0);
    private int[] f_150395_ = {};
    private final MenuType<?> f_38843_;
    public final int f_38840_;
    private ContainerSynchronizer f_150397_;

    protected AbstractContainerMenu(MenuType<?> type, int id) { f_38843_ = type; f_38840_ = id; }
    public MenuType<?> m_6772_() { return f_38843_; }
    protected Slot m_38897_(Slot slot) { slot.f_40219_ = f_38839_.size(); f_38839_.add(slot); f_150394_.add(ItemStack.f_41583_); return slot; }
    /**
     * A second call replaces the earlier data, where the game's version adds these values to the
     * data slots it already has.
     */
    protected void m_38884_(ContainerData d) { data = d; f_150395_ = new int[d.m_6499_()]; }
    public Slot m_38853_(int i) { return f_38839_.get(i); }
    public void m_7511_(int id, int value) { data.m_8050_(id, value); }
    private ItemStack carried = ItemStack.f_41583_;
    // A left click (PICKUP): takes the slot's stack up, or puts the carried one down, merging or swapping
    public void m_150399_(int slotId, int button, ClickType type, Player player) {
        // The button and click type are ignored and mayPickup is not checked, while the game's
        // clicked also handles right clicks, shift clicks, swaps, throws and clicks outside the
        // window.
        Slot slot = m_38853_(slotId);
        ItemStack in = slot.m_7993_();
        if (carried.m_41619_()) { carried = in; slot.m_5852_(ItemStack.f_41583_); }
        else if (!slot.m_5857_(carried)) return;
        else if (in.m_41619_()) { slot.m_5852_(carried); carried = ItemStack.f_41583_; }
        else if (ItemStack.m_150942_(in, carried)) { int n = Math.min(carried.m_41613_(), in.m_41741_() - in.m_41613_()); in.m_41769_(n); carried.m_41774_(n); }
        else { slot.m_5852_(carried); carried = in; }
    }
    public abstract boolean m_6875_(Player player);
    public abstract ItemStack m_7648_(Player player, int index);
    public void m_150416_(ContainerSynchronizer s) {
        f_150397_ = s;
        java.util.Collections.fill(f_150394_, ItemStack.f_41583_);
        java.util.Arrays.fill(f_150395_, Integer.MIN_VALUE);
        m_38946_();
    }
    // stub: one ContainerData per menu; changes since the last call go to the synchronizer
    public void m_38946_() {
        if (f_150397_ == null) return;
        for (int i = 0; i < f_38839_.size(); i++) {
            ItemStack now = f_38839_.get(i).m_7993_(), last = f_150394_.get(i);
            if (!ItemStack.m_150942_(now, last) || now.m_41613_() != last.m_41613_()) { f_150394_.set(i, now.m_41777_()); f_150397_.m_142074_(this, i, now.m_41777_()); }
        }
        for (int i = 0; i < f_150395_.length; i++) if (data.m_6413_(i) != f_150395_[i]) f_150397_.m_142145_(this, i, f_150395_[i] = data.m_6413_(i));
    }
}
