// Stand-in for Minecraft 1.20.1's BossEvent.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }
    public enum BossBarOverlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20 }
    protected Component f_18840_;
    protected float f_146638_ = 1.0F;
    protected boolean f_18844_;
    /**
     * Color and overlay are dropped here; the real class stores them.
     */
    public BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { f_18840_ = name; }
    public void m_142711_(float progress) { f_146638_ = progress; }
    public BossEvent m_7003_(boolean darken) { f_18844_ = darken; return this; }
}
