// Stand-in for Minecraft 1.20.1's MutableComponent.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final StringBuilder text;
    public MutableComponent(String text) { this.text = new StringBuilder(text); }
    public MutableComponent m_130946_(String more) { text.append(more); return this; }
    public MutableComponent m_7220_(Component more) { text.append(more.getString()); return this; }
    @Override public String getString() { return text.toString(); }
    @Override public String toString() { return getString(); }
}
