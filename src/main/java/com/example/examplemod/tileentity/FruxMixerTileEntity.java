/*
 * Configures the mixer block entity by handing the shared machine base its registered type, frux
 * ingots as input with a count of 4, super frux ingots as output and a duration of 200. The two
 * overrides supply a fixed title and a menu.
 */
package com.example.examplemod.tileentity;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.container.FruxMixerContainer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

// Mixes four frux ingots into a super frux ingot every 200 ticks
public class FruxMixerTileEntity extends FruxMachineTileEntity {
    public FruxMixerTileEntity(BlockPos pos, BlockState state) {
        // The .get() call on the registry object needs the block entity type to be registered
        // already.
        super(ExampleMod.FRUX_MIXER_TILE_ENTITY.get(), pos, state, ExampleMod.FRUX_INGOT, 4, ExampleMod.SUPER_FRUX_INGOT, 200);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("Frux Mixer");
    }

    @Override
    public AbstractContainerMenu m_7208_(int windowId, Inventory inv, Player player) {
        // Builds a new container on each call, bound to this entity and the given window id and
        // player inventory.
        return new FruxMixerContainer(windowId, inv, this);
    }
}
