// Stand-in for Minecraft 1.20.1's ArmorStand.
package net.minecraft.world.entity.decoration;

import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class ArmorStand extends LivingEntity {
    private boolean invisible, marker, noBasePlate;
    public ArmorStand(EntityType<? extends ArmorStand> type, Level level) { super(type, level); }
    /**
     * Only three flags; Minecraft also saves Small, ShowArms, Pose, equipment.
     */
    @Override protected void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128379_("Invisible", invisible); tag.m_128379_("Marker", marker); tag.m_128379_("NoBasePlate", noBasePlate); }
    @Override protected void m_7378_(CompoundTag tag) { super.m_7378_(tag); invisible = tag.m_128471_("Invisible"); marker = tag.m_128471_("Marker"); noBasePlate = tag.m_128471_("NoBasePlate"); }
}
