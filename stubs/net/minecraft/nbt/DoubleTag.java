// Stand-in for Minecraft 1.20.1's DoubleTag.
package net.minecraft.nbt;

public class DoubleTag {
    public static NumericTag m_128500_(double v) { return new NumericTag((byte) 6, v); }
}
