// Stand-in for Brigadier's CommandContext.
package com.mojang.brigadier.context;

// stub-only constructor
public record CommandContext<S>(S getSource) {}
