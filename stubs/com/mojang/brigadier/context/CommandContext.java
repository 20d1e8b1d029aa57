// Stand-in for Brigadier's CommandContext (stubs/: Minecraft and Forge cannot be had here).
package com.mojang.brigadier.context;

// stub-only constructor
public record CommandContext<S>(S getSource) {}
