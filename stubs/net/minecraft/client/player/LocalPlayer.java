// Stand-in for Minecraft 1.20.1's LocalPlayer.
package net.minecraft.client.player;

import com.mojang.authlib.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;

public class LocalPlayer extends Player {
    /**
     * Starts at the origin with yaw 0; Minecraft's starts at the level's shared spawn.
     */
    public LocalPlayer(ClientLevel level, GameProfile profile) { super(level, new BlockPos(0, 0, 0), 0.0F, profile); }
}
