// Stand-in for Minecraft 1.20.1's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.server.level.*;

// stub-only constructor (the real one also takes position, rotation, permission level, names)
public record CommandSourceStack(Entity m_81373_, ServerLevel m_81372_, MinecraftServer m_81377_) {
    public void m_288197_(Supplier<Component> message, boolean allowLogging) { m_81352_(message.get()); }
    // replies go to the entity's chat (a player's is readable), with no entity to the console
    public void m_81352_(Component message) { if (m_81373_ != null) m_81373_.m_213846_(message); else System.out.println(message.getString()); }
}
