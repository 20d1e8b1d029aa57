/*
 * Draws the Frux machine screens' background from plain rectangles: a grey panel, a darker frame
 * behind each menu slot, and a 24-pixel progress bar with a percentage below it, both scaled from
 * the menu's getScaledProgress.
 */
package com.example.examplemod.client;

import com.example.examplemod.container.FruxMachineContainer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

// Shared by the Frux machines' screens: plain panel, slot frames and the progress bar
public abstract class FruxMachineScreen<T extends FruxMachineContainer> extends AbstractContainerScreen<T> {
    protected FruxMachineScreen(T menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int x = this.f_97735_;
        int y = this.f_97736_;
        guiGraphics.m_280509_(x, y, x + this.f_97726_, y + this.f_97727_, 0xFFC6C6C6);
        for (Slot slot : this.f_97732_.f_38839_) {
            // Frames run from one pixel before each slot's position to 17 past it, an 18-pixel
            // square around the 16-pixel item.
            guiGraphics.m_280509_(x + slot.f_40220_ - 1, y + slot.f_40221_ - 1, x + slot.f_40220_ + 17, y + slot.f_40221_ + 17, 0xFF8B8B8B);
        }
        guiGraphics.m_280509_(x + 80, y + 35, x + 104, y + 51, 0xFF555555);
        // Fill width is progress × 24 / ticks per item; 50 of 100 ticks fills 12 pixels.
        guiGraphics.m_280509_(x + 80, y + 35, x + 80 + this.f_97732_.getScaledProgress(24), y + 51, 0xFFFFFFFF);
        guiGraphics.m_280056_(this.f_96547_, this.f_97732_.getScaledProgress(100) + "%", x + 80, y + 55, 0x404040, false);
    }
}
