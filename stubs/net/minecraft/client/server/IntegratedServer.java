// Stand-in for Minecraft 1.20.1's IntegratedServer.
package net.minecraft.client.server;

import com.mojang.authlib.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraftforge.fml.*;



// Single-player: the integrated server and the one client in one JVM, ticked together
public class IntegratedServer extends MinecraftServer {
    public static final long DEFAULT_SEED = 32;
    public final Minecraft minecraft = Minecraft.m_91087_();
    public final ServerPlayer player;

    // Loads the mod as Forge does, starts the world with its spawn chunks, logs the local player in and ticks once:
    // the chunks around the player generate (the generator places what the biome modifiers add)
    public IntegratedServer(long seed) {
        super(seed);
        ModLoader.load();
        start(2);
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Dev".getBytes()), "Dev");
        player = new ServerPlayer(this, m_129783_(), profile);
        minecraft.m_91152_(null);
        minecraft.f_91073_ = new ClientLevel(m_129783_());
        minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, profile);
        m_6846_().placeNewPlayer(player);
        tick();
    }
    private void syncClientPlayer() {
        LocalPlayer local = minecraft.f_91074_;
        local.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        local.m_146922_(player.m_146908_());
        local.m_146926_(player.m_146909_());
    }
    // One game tick: the server's, then the client's, then a frame
    @Override
    public void tick() {
        // Here server and client tick in turn on one thread. The real server has its own thread.
        super.tick();
        syncClientPlayer();
        minecraft.tick();
        minecraft.renderFrame(0.0F);
    }
    public void tick(int ticks) { for (int i = 0; i < ticks; i++) tick(); }
}
