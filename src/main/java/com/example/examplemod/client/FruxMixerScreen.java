/*
 * Mixer screen: all drawing comes from FruxMachineScreen, and this class only binds it to
 * FruxMixerContainer.
 */
package com.example.examplemod.client;

import com.example.examplemod.container.FruxMixerContainer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class FruxMixerScreen extends FruxMachineScreen<FruxMixerContainer> {
    public FruxMixerScreen(FruxMixerContainer menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }
}
