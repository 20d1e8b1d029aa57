// Stand-in for Forge 47's FMLCommonSetupEvent (stubs/: Minecraft and Forge cannot be had here).
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {}
