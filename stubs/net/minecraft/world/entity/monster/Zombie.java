// Stand-in for Minecraft 1.20.1's Zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public class Zombie extends Monster {
    private boolean canBreakDoors;
    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }
    public Zombie(Level level) { this(EntityType.f_20501_, level); }
    public static AttributeSupplier.Builder m_34328_() {
        // Real zombies also get the spawn-reinforcements chance attribute, which this stub leaves
        // out.
        return Monster.m_33035_().m_22268_(Attributes.f_22277_, 35.0).m_22268_(Attributes.f_22279_, 0.23).m_22268_(Attributes.f_22281_, 3.0).m_22268_(Attributes.f_22284_, 2.0);
    }
    public void m_34336_(boolean v) { canBreakDoors = v; }
    @Override public MobType m_6336_() { return MobType.f_21641_; }
    protected boolean m_5884_() { return true; }
    /**
     * Never a baby here, unlike real zombies.
     */
    public boolean m_6162_() { return false; }
    protected boolean m_7593_() { return true; }
    @Override protected void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128379_("CanBreakDoors", canBreakDoors); }
    @Override protected void m_7378_(CompoundTag tag) { super.m_7378_(tag); canBreakDoors = tag.m_128471_("CanBreakDoors"); }
}
