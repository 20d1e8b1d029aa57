// Stand-in for Forge 47's Dist (stubs/: Minecraft and Forge cannot be had here).
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
