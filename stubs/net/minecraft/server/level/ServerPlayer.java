// Stand-in for Minecraft 1.20.1's ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;



public class ServerPlayer extends Player {
    private final MinecraftServer server;
    public int f_8940_;
    // What the player was told, readable: chat lines and action-bar lines
    public final List<String> chat = new ArrayList<>(), actionBar = new ArrayList<>();
    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) { super(level, level.m_220360_(), 0, profile); this.server = server; }
    @Override public MinecraftServer m_20194_() { return server; }
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
    @Override public void m_213846_(Component message) { chat.add(message.getString()); }
    @Override public void m_5661_(Component message, boolean onActionBar) { (onActionBar ? actionBar : chat).add(message.getString()); }
    @Override public void m_8119_() { super.m_8119_(); if (f_36096_ != null) f_36096_.m_38946_(); }
    public void m_9217_() { f_8940_ = f_8940_ % 100 + 1; }
    // Drops the selected stack (or one of it)
    public boolean m_182294_(boolean fullStack) {
        ItemStack stack = m_150109_().m_7407_(m_150109_().f_35977_, fullStack ? m_150109_().m_36056_().m_41613_() : 1);
        return m_36176_(stack, true) != null;
    }
}
