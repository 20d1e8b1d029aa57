// Stand-in for Minecraft 1.20.1's FoodData.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    public void m_38705_(int v) { foodLevel = v; }
}
