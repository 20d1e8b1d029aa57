/*
 * Packet with no payload; handling it on the client's main thread starts the fade and then ends
 * the cutscene, which closes any dialogue screen.
 */
package com.example.examplemod.network;

import com.example.examplemod.client.CutsceneManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

// Server to client: the conversation is over; fade out and end the cutscene
public class EndDialoguePacket {
    public EndDialoguePacket() {
    }

    public static void encode(EndDialoguePacket packet, FriendlyByteBuf buf) {
    }

    public static EndDialoguePacket decode(FriendlyByteBuf buf) {
        return new EndDialoguePacket();
    }

    public static void handle(EndDialoguePacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Fade is set first and endCutscene leaves it alone, so tick keeps dimming it for 20
            // ticks after the cutscene ends.
            CutsceneManager.startFadeOut();
            CutsceneManager.endCutscene();
        });
        ctx.get().setPacketHandled(true);
    }
}
