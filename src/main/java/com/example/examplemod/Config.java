package com.example.examplemod;

import net.minecraftforge.common.ForgeConfigSpec;

// The mod's common config: it has no options yet, only the spec Forge loads
public class Config {
    public static final ForgeConfigSpec SPEC = new ForgeConfigSpec.Builder().build();
}
