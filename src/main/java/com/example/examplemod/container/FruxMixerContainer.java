/*
 * Mixer menu: both constructors end in FruxMachineContainer with the mixer's menu type; the buffer
 * one looks up the block entity at the position openScreen wrote and passes null when it is not a
 * mixer.
 */
package com.example.examplemod.container;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.tileentity.FruxMixerTileEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class FruxMixerContainer extends FruxMachineContainer {
    // Client side, from the menu type's factory
    public FruxMixerContainer(int windowId, Inventory inv, FriendlyByteBuf data) {
        this(windowId, inv, blockEntityAt(inv, data) instanceof FruxMixerTileEntity be ? be : null);
    }

    // Server side, on the block entity's items
    public FruxMixerContainer(int windowId, Inventory inv, FruxMixerTileEntity tileEntity) {
        super(ExampleMod.FRUX_MIXER_CONTAINER.get(), windowId, inv, tileEntity);
    }
}
