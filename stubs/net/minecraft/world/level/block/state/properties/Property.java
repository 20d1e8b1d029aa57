// Stand-in for Minecraft 1.20.1's Property.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Collection<T> values;
    private final T def;
    protected Property(String name, Collection<T> values, T def) { this.name = name; this.values = values; this.def = def; }
    public String m_61708_() { return name; }
    public Collection<T> m_6908_() { return values; }
    // stub-only: the value a block's default state holds
    public T defaultValue() { return def; }
    /**
     * Gives the bare name; the game's text also lists the value class and the values.
     */
    @Override public String toString() { return name; }
}
