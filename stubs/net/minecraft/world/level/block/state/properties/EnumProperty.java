// Stand-in for Minecraft 1.20.1's EnumProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    public EnumProperty(String name, Class<T> clazz, T def) { this(name, List.of(clazz.getEnumConstants()), def); }
    protected EnumProperty(String name, Collection<T> values, T def) { super(name, values, def); }
}
