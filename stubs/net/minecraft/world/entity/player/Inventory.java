// Stand-in for Minecraft 1.20.1's Inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;


public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_;
    public final Player f_35978_;
    public Inventory(Player player) { f_35978_ = player; }
    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }
    private NonNullList<ItemStack> list(int[] slot) { for (NonNullList<ItemStack> l : compartments) { if (slot[0] < l.size()) return l; slot[0] -= l.size(); } return null; }
    public Component m_5446_() { return Component.m_237115_("container.inventory"); }
    public int m_6643_() { return 41; }
    public boolean m_7983_() { return compartments.stream().allMatch(l -> l.stream().allMatch(ItemStack::m_41619_)); }
    public ItemStack m_8020_(int i) { int[] s = {i}; NonNullList<ItemStack> l = list(s); return l == null ? ItemStack.f_41583_ : l.get(s[0]); }
    public void m_6836_(int i, ItemStack stack) { int[] s = {i}; NonNullList<ItemStack> l = list(s); if (l != null) l.set(s[0], stack); }
    public ItemStack m_7407_(int i, int count) { ItemStack st = m_8020_(i); if (st.m_41619_()) return ItemStack.f_41583_; ItemStack out = st.m_41777_(); out.m_41764_(Math.min(count, st.m_41613_())); st.m_41774_(out.m_41613_()); if (st.m_41619_()) m_6836_(i, ItemStack.f_41583_); return out; }
    public ItemStack m_8016_(int i) { ItemStack st = m_8020_(i); m_6836_(i, ItemStack.f_41583_); return st; }
    /**
     * Empty here; the game counts changes.
     */
    public void m_6596_() {}
    /**
     * Always true here; the game refuses a removed or distant owner.
     */
    public boolean m_6542_(Player player) { return true; }
    public void m_6211_() { compartments.forEach(NonNullList::clear); }
    // Adds to matching stacks first, then to the first free slot; what fits leaves the given stack
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        // Only main slots, in index order; the game first merges into the selected and offhand
        // slots.
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            ItemStack s = f_35974_.get(i);
            if (!s.m_41619_() && ItemStack.m_150942_(s, stack) && s.m_41613_() < s.m_41741_()) {
                int moved = Math.min(stack.m_41613_(), s.m_41741_() - s.m_41613_());
                s.m_41769_(moved); stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) { f_35974_.set(i, stack.m_41777_()); stack.m_41764_(0); }
        }
        return stack.m_41619_();
    }
}
