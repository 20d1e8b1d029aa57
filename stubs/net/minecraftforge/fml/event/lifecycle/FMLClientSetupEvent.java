// Stand-in for Forge 47's FMLClientSetupEvent (stubs/: Minecraft and Forge cannot be had here).
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {}
