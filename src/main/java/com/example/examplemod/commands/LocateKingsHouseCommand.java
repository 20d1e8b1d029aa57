/*
 * Registers a command with no arguments that reports KingsHouseFeature.getLastGeneratedHouse():
 * the position as success output, or a failure message when it is null.
 */
package com.example.examplemod.commands;

import com.example.examplemod.worldgen.KingsHouseFeature;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

// /locatekingshouse: where the last King's House generated
public class LocateKingsHouseCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("locatekingshouse").executes(ctx -> {
            BlockPos house = KingsHouseFeature.getLastGeneratedHouse();
            if (house == null) {
                ctx.getSource().m_81352_(Component.m_237113_("No King's House has generated yet. Explore the swamps!"));
                // The returned int is the command's result: 0 here, 1 when a position is known.
                return 0;
            }
            ctx.getSource().m_288197_(() -> Component.m_237113_("§6The King's House is at X: " + house.m_123341_()
                + ", Y: " + house.m_123342_() + ", Z: " + house.m_123343_()), false);
            return 1;
        }));
    }
}
