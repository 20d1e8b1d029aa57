/*
 * Smelter menu: both constructors end in FruxMachineContainer with the smelter's menu type; the
 * buffer one looks up the block entity at the position openScreen wrote and passes null when it is
 * not a smelter.
 */
package com.example.examplemod.container;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.tileentity.FruxSmelterTileEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class FruxSmelterContainer extends FruxMachineContainer {
    // Client side, from the menu type's factory
    public FruxSmelterContainer(int windowId, Inventory inv, FriendlyByteBuf data) {
        this(windowId, inv, blockEntityAt(inv, data) instanceof FruxSmelterTileEntity be ? be : null);
    }

    // Server side, on the block entity's items
    public FruxSmelterContainer(int windowId, Inventory inv, FruxSmelterTileEntity tileEntity) {
        super(ExampleMod.FRUX_SMELTER_CONTAINER.get(), windowId, inv, tileEntity);
    }
}
