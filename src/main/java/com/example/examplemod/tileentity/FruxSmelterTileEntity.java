/*
 * Configures the smelter block entity by handing the shared machine base its registered type, raw
 * frux as input with a count of 1, frux ingots as output and a duration of 100. The overrides give
 * it a fixed title and its own menu.
 */
package com.example.examplemod.tileentity;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.container.FruxSmelterContainer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

// Smelts one raw frux into a frux ingot every 100 ticks
public class FruxSmelterTileEntity extends FruxMachineTileEntity {
    public FruxSmelterTileEntity(BlockPos pos, BlockState state) {
        // As with the mixer, .get() needs the type to be registered before any smelter is
        // constructed.
        super(ExampleMod.FRUX_SMELTER_TILE_ENTITY.get(), pos, state, ExampleMod.RAW_FRUX, 1, ExampleMod.FRUX_INGOT, 100);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("Frux Smelter");
    }

    @Override
    public AbstractContainerMenu m_7208_(int windowId, Inventory inv, Player player) {
        // Each opening gets a fresh container tied to this entity and the player's inventory.
        return new FruxSmelterContainer(windowId, inv, this);
    }
}
