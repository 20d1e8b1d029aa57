// Stand-in for Minecraft 1.20.1's CreativeModeTabs.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class CreativeModeTabs {
    private static final ResourceKey<Registry<CreativeModeTab>> REGISTRY = ResourceKey.m_135788_(new ResourceLocation("creative_mode_tab"));
    /**
     * Only four of the game's tab keys exist here.
     */
    public static final ResourceKey<CreativeModeTab> f_256788_ = createKey("functional_blocks");
    public static final ResourceKey<CreativeModeTab> f_256776_ = createKey("natural_blocks");
    public static final ResourceKey<CreativeModeTab> f_256797_ = createKey("combat");
    public static final ResourceKey<CreativeModeTab> f_256968_ = createKey("ingredients");

    private static ResourceKey<CreativeModeTab> createKey(String name) { return ResourceKey.m_135785_(REGISTRY, new ResourceLocation(name)); }
    // stub-only: the tabs the loader builds, in the game's order
    public static List<ResourceKey<CreativeModeTab>> allTabs() { return List.of(f_256776_, f_256788_, f_256797_, f_256968_); }
}
