/*
 * Carries one line of text and a loudness int; on the client's main thread it goes to
 * ClientDialogueHandler.onZombieSpeak, which ignores it outside a cutscene.
 */
package com.example.examplemod.network;

import com.example.examplemod.client.ClientDialogueHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

// Server to client: the assistant says a line; loudness 0 calm, 1 normal, 2 shouting
public class ZombieSpeakPacket {
    private final String line;
    private final int loudness;

    public ZombieSpeakPacket(String line, int loudness) {
        this.line = line;
        this.loudness = loudness;
    }

    public static void encode(ZombieSpeakPacket packet, FriendlyByteBuf buf) {
        // String first, then the int; decode reads them in the same order.
        buf.m_130070_(packet.line);
        buf.writeInt(packet.loudness);
    }

    public static ZombieSpeakPacket decode(FriendlyByteBuf buf) {
        return new ZombieSpeakPacket(buf.m_130277_(), buf.readInt());
    }

    public static void handle(ZombieSpeakPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> ClientDialogueHandler.onZombieSpeak(packet.line, packet.loudness));
        ctx.get().setPacketHandled(true);
    }
}
