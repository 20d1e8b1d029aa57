/*
 * Carries the assistant's position and entity id; the client handler passes them on the main
 * thread to CutsceneManager.startCutscene, which adds the eye offset to y and follows the entity
 * by id afterwards.
 */
package com.example.examplemod.network;

import com.example.examplemod.client.CutsceneManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

// Server to client: start the dialogue cutscene looking at the assistant
public class StartDialoguePacket {
    private final double x, y, z;
    private final int entityId;

    public StartDialoguePacket(double x, double y, double z, int entityId) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.entityId = entityId;
    }

    public static void encode(StartDialoguePacket packet, FriendlyByteBuf buf) {
        // Three doubles then an int, and decode must read them in exactly this order.
        buf.writeDouble(packet.x);
        buf.writeDouble(packet.y);
        buf.writeDouble(packet.z);
        buf.writeInt(packet.entityId);
    }

    public static StartDialoguePacket decode(FriendlyByteBuf buf) {
        return new StartDialoguePacket(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readInt());
    }

    public static void handle(StartDialoguePacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> CutsceneManager.startCutscene(packet.x, packet.y, packet.z, packet.entityId));
        ctx.get().setPacketHandled(true);
    }
}
