// Stand-in for Minecraft 1.20.1's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();
    public byte m_7060_() { return 10; }
    public CompoundTag m_6426_() { CompoundTag c = new CompoundTag(); tags.forEach((k, v) -> c.tags.put(k, v.m_6426_())); return c; }
    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    private Number num(String key) { return tags.get(key) instanceof NumericTag n ? n.value() : 0; }
    public void m_128379_(String key, boolean v) { tags.put(key, new NumericTag((byte) 1, v ? 1 : 0)); }
    public boolean m_128471_(String key) { return num(key).intValue() != 0; }
    public void m_128344_(String key, byte v) { tags.put(key, new NumericTag((byte) 1, v)); }
    public byte m_128445_(String key) { return num(key).byteValue(); }
    public void m_128376_(String key, short v) { tags.put(key, new NumericTag((byte) 2, v)); }
    public short m_128448_(String key) { return num(key).shortValue(); }
    public void m_128405_(String key, int v) { tags.put(key, new NumericTag((byte) 3, v)); }
    public int m_128451_(String key) { return num(key).intValue(); }
    public void m_128350_(String key, float v) { tags.put(key, new NumericTag((byte) 5, v)); }
    public float m_128457_(String key) { return num(key).floatValue(); }
    public void m_128359_(String key, String v) { tags.put(key, StringTag.m_129297_(v)); }
    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.value() : ""; }
    /**
     * UUIDs are stored as strings here, where the game stores a four-int array tag.
     */
    public void m_128362_(String key, UUID v) { m_128359_(key, v.toString()); }
    public boolean m_128403_(String key) { return tags.get(key) instanceof StringTag; }
    public UUID m_128342_(String key) { return UUID.fromString(m_128461_(key)); }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    /**
     * The element type argument is ignored, whereas the game returns an empty list when the stored
     * type does not match.
     */
    public ListTag m_128437_(String key, int type) { return tags.get(key) instanceof ListTag l ? l : new ListTag(); }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() { return tags.toString(); }
}
