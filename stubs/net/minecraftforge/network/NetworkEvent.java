// Stand-in for Forge 47's NetworkEvent.
package net.minecraftforge.network;

import java.util.concurrent.*;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    // stub-only constructor: receiver queues work on the receiving side's thread
    public record Context(NetworkDirection getDirection, ServerPlayer getSender, Executor receiver) {
        public CompletableFuture<Void> enqueueWork(Runnable r) { return CompletableFuture.runAsync(r, receiver); }
        public void setPacketHandled(boolean handled) {}
    }
}
