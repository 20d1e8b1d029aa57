// Stand-in for Forge 47's ModConfig (stubs/: Minecraft and Forge cannot be had here).
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }
}
