// Stand-in for Minecraft 1.20.1's Mth.
package net.minecraft.util;

public class Mth {
    /**
     * This uses exact Math.sin, while the real Mth.sin reads a lookup table.
     */
    public static float m_14031_(float v) { return (float) Math.sin(v); }
    public static float m_14089_(float v) { return (float) Math.cos(v); }
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
}
