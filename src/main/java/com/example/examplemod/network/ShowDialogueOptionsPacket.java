/*
 * Carries a list of option strings and a phase number to the client, where
 * ClientDialogueHandler.onShowOptions opens the choice screen on the main thread.
 */
package com.example.examplemod.network;

import com.example.examplemod.client.ClientDialogueHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

// Server to client: open the choice screen for a dialogue phase
public class ShowDialogueOptionsPacket {
    private final List<String> options;
    private final int dialoguePhase;

    public ShowDialogueOptionsPacket(List<String> options, int dialoguePhase) {
        this.options = options;
        this.dialoguePhase = dialoguePhase;
    }

    public static void encode(ShowDialogueOptionsPacket packet, FriendlyByteBuf buf) {
        // Wire format: the option count as an int, each option as a string, then the phase int;
        // decode reads them back in the same order.
        buf.writeInt(packet.options.size());
        for (String option : packet.options) {
            buf.m_130070_(option);
        }
        buf.writeInt(packet.dialoguePhase);
    }

    public static ShowDialogueOptionsPacket decode(FriendlyByteBuf buf) {
        int size = buf.readInt();
        List<String> options = new ArrayList<>();
        // A zero or negative count reads no options.
        for (int i = 0; i < size; i++) {
            options.add(buf.m_130277_());
        }
        return new ShowDialogueOptionsPacket(options, buf.readInt());
    }

    public static void handle(ShowDialogueOptionsPacket packet, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork moves the screen change onto the client's main thread, while the packet is
        // marked handled at once.
        ctx.get().enqueueWork(() -> ClientDialogueHandler.onShowOptions(packet.options, packet.dialoguePhase));
        ctx.get().setPacketHandled(true);
    }
}
