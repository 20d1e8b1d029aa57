/*
 * Registers the king's house world-generation feature, which takes no configuration, through a
 * Forge deferred register keyed by the mod id. The entry is created only after register has
 * attached the deferred register to an event bus.
 */
package com.example.examplemod.worldgen;

import com.example.examplemod.ExampleMod;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFeatures {
    // Deferred Register for world generation features
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, ExampleMod.MODID);

    // The King's House; placed in swamps by data/zombiekingsquest/forge/biome_modifier/add_kings_house.json
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> KINGS_HOUSE = FEATURES.register("kings_house", KingsHouseFeature::new);

    public static void register(IEventBus eventBus) {
        // Without this call the feature is never created, so reading KINGS_HOUSE would fail.
        FEATURES.register(eventBus);
    }
}
