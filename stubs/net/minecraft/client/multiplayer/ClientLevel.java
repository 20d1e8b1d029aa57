// Stand-in for Minecraft 1.20.1's ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.*;
import net.minecraft.world.level.*;

// The client's view of the integrated server's level: its blocks, block entities and entities, as if synced
public class ClientLevel extends Level {
    public ClientLevel(ServerLevel server) { super(true, server); }
}
