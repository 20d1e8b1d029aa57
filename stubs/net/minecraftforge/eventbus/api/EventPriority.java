// Stand-in for Forge 47's EventPriority (stubs/: Minecraft and Forge cannot be had here).
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
