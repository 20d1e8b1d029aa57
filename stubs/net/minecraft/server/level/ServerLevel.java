// Stand-in for Minecraft 1.20.1's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;


public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final WorldGenerator generator;
    private final Set<Long> generatedChunks = new HashSet<>();
    public static final int VIEW_DISTANCE = 8;
    public final List<ParticleOptions> particles = new ArrayList<>();
    public ServerLevel(MinecraftServer server, WorldGenerator generator) { super(false); this.server = server; this.generator = generator; }
    @Override protected BlockState terrain(BlockPos pos) { return generator != null ? generator.baseState(pos) : super.terrain(pos); }
    @Override public MinecraftServer m_7654_() { return server; }
    public ServerLevel m_6018_() { return this; }
    @SuppressWarnings("unchecked") @Override public List<ServerPlayer> m_6907_() { return (List<ServerPlayer>) super.m_6907_(); }
    /**
     * Real getSharedSpawnPos reads the spawn stored in the level data; this stub takes the surface
     * height at the origin.
     */
    public BlockPos m_220360_() { return m_5452_(Heightmap.Types.WORLD_SURFACE, BlockPos.f_121853_); }
    /**
     * Real sendParticles sends a packet to each nearby player and returns how many got it; this
     * stub only records the type and returns count.
     */
    public int m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { particles.add(type); return count; }

    // World generation: each chunk of the area gets its features once, as the generator decorates it
    public void generateArea(int centerChunkX, int centerChunkZ, int radius) {
        for (int cx = centerChunkX - radius; cx <= centerChunkX + radius; cx++)
            for (int cz = centerChunkZ - radius; cz <= centerChunkZ + radius; cz++)
                if (generatedChunks.add(((long) cx << 32) ^ (cz & 0xFFFFFFFFL))) generator.decorate(this, cx, cz);
    }

    // One tick: the chunks around each player, every entity, then every block entity's ticker; the removed are dropped
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (ServerPlayer p : m_6907_()) generateArea(p.m_20183_().m_123341_() >> 4, p.m_20183_().m_123343_() >> 4, VIEW_DISTANCE);
        for (Entity e : new ArrayList<>(entities.values())) if (!e.m_213877_()) { e.f_19797_++; e.m_8119_(); }
        for (Map.Entry<BlockPos, BlockEntity> entry : new ArrayList<>(blockEntities.entrySet())) {
            BlockState state = m_8055_(entry.getKey());
            if (state.m_60734_() instanceof EntityBlock eb) {
                BlockEntityTicker ticker = eb.m_142354_(this, state, entry.getValue().m_58903_());
                if (ticker != null) ticker.m_155252_(this, entry.getKey(), state, entry.getValue());
            }
        }
        entities.values().removeIf(Entity::m_213877_);
    }
}
