// Stand-in for Minecraft 1.20.1's LightningBolt.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private boolean visualOnly;
    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); m_20242_(true); }
    public void m_20874_(boolean v) { visualOnly = v; }
    // Strikes on its first tick (hurts and burns what stands within 3 blocks), then fades
    @Override
    public void m_8119_() {
        // Only hurts and burns entities; the game also places fire blocks.
        if (f_19797_ == 1 && !visualOnly && !m_9236_().f_46443_) {
            for (Entity e : m_9236_().m_6443_(Entity.class, m_20191_().m_82377_(3, 6, 3), e -> e != this && e.m_6084_())) {
                e.m_20254_(8);
                e.m_6469_(m_9236_().m_269111_().m_269548_(), 5.0F);
            }
        }
        if (f_19797_ >= 3) m_146870_();
    }
}
