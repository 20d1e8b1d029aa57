// Stand-in for Minecraft 1.20.1's PathNavigation.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    public boolean stopped;
    public void m_26573_() { stopped = true; }
}
