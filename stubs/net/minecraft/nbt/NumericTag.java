// Stand-in for Minecraft 1.20.1's NumericTag.
package net.minecraft.nbt;

// Stands in for ByteTag, ShortTag, IntTag, LongTag, FloatTag, DoubleTag: one number with its tag id
public record NumericTag(byte id, Number value) implements Tag {
    public byte m_7060_() { return id; }
    public Tag m_6426_() { return this; }
    public double m_7061_() { return value.doubleValue(); }
}
