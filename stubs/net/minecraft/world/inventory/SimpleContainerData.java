// Stand-in for Minecraft 1.20.1's SimpleContainerData.
package net.minecraft.world.inventory;

public class SimpleContainerData implements ContainerData {
    private final int[] f_40208_;
    public SimpleContainerData(int count) { f_40208_ = new int[count]; }
    public int m_6413_(int i) { return f_40208_[i]; }
    public void m_8050_(int i, int value) { f_40208_[i] = value; }
    public int m_6499_() { return f_40208_.length; }
}
