// Stand-in for Forge 47's SimpleChannel.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraftforge.network.NetworkEvent.Context;
import net.minecraftforge.server.*;
import java.util.function.*;
import net.minecraftforge.network.*;

// Loopback between the integrated server and its one client: encode, decode, handle on the other side
public class SimpleChannel {
    private final Map<Class<?>, BiConsumer<Object, Context>> handlers = new HashMap<>();
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<Context>> handler) {
        registerMessage(index, type, encoder, decoder, handler, Optional.empty());
    }
    /**
     * index is ignored and handlers are keyed by class, so a class registered again replaces its
     * handler; the game sends index as the discriminator.
     */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<Context>> handler, Optional<NetworkDirection> direction) {
        handlers.put(type, (msg, ctx) -> {
            if (direction.isPresent() && direction.get() != ctx.getDirection()) return;
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept(type.cast(msg), buf);
            handler.accept(decoder.apply(buf), () -> ctx);
        });
    }
    // the one client hears only packets to its own player
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Minecraft mc = Minecraft.m_91087_();
        // The target must hold a ServerPlayer; the game also accepts other kinds of target.
        if (mc.f_91074_ != null && mc.f_91074_.m_20148_().equals(((ServerPlayer) target.target().get()).m_20148_())) deliver(message, NetworkDirection.PLAY_TO_CLIENT, null, mc::execute);
    }
    // sent by the server's player of the client's UUID
    public <M> void sendToServer(M message) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        Minecraft mc = Minecraft.m_91087_();
        if (server != null && mc.f_91074_ != null) deliver(message, NetworkDirection.PLAY_TO_SERVER, server.m_6846_().m_11259_(mc.f_91074_.m_20148_()), server::tell);
    }
    private void deliver(Object message, NetworkDirection direction, ServerPlayer sender, Executor receiver) {
        BiConsumer<Object, Context> h = handlers.get(message.getClass());
        if (h == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        // The handler runs at once on the sender's thread, while the game calls it on the
        // receiver's network thread.
        h.accept(message, new Context(direction, sender, receiver));
    }
}
