// Stand-in for Minecraft 1.20.1's OptionInstance.
package net.minecraft.client;

import java.util.function.Consumer;

public final class OptionInstance<T> {
    private final Consumer<T> onValueUpdate;
    private T value;

    public OptionInstance(T initial, Consumer<T> onValueUpdate) { this.value = initial; this.onValueUpdate = onValueUpdate; }
    public T m_231551_() { return value; }
    /**
     * Values are not validated here, unlike the real setter.
     */
    public void m_231514_(T v) { if (!v.equals(value)) { value = v; onValueUpdate.accept(v); } }
}
