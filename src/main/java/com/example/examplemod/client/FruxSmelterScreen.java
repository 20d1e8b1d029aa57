/*
 * Smelter screen: all drawing comes from FruxMachineScreen, and this class only binds it to
 * FruxSmelterContainer.
 */
package com.example.examplemod.client;

import com.example.examplemod.container.FruxSmelterContainer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class FruxSmelterScreen extends FruxMachineScreen<FruxSmelterContainer> {
    public FruxSmelterScreen(FruxSmelterContainer menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }
}
