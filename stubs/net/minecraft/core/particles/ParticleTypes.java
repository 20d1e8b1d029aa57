// Stand-in for Minecraft 1.20.1's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = new SimpleParticleType("angry_villager"), f_123745_ = new SimpleParticleType("block_marker"),
        f_123746_ = new SimpleParticleType("bubble"), f_123747_ = new SimpleParticleType("cloud"), f_123748_ = new SimpleParticleType("crit"),
        f_123755_ = new SimpleParticleType("dolphin"), f_123760_ = new SimpleParticleType("dust"), f_123767_ = new SimpleParticleType("elder_guardian"),
        f_123789_ = new SimpleParticleType("portal"), f_123799_ = new SimpleParticleType("large_smoke"), f_123809_ = new SimpleParticleType("witch"),
        f_123812_ = new SimpleParticleType("explosion_emitter");
}
