// Stand-in for Minecraft 1.20.1's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.phys.*;


// Blocks in a map (what the world's terrain gives elsewhere), entities by id, block entities by position
public abstract class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    protected final Map<BlockPos, BlockState> blocks;
    protected final Map<BlockPos, BlockEntity> blockEntities;
    protected final Map<Integer, Entity> entities;
    private final Level mirror;
    private final DamageSources damageSources = new DamageSources();
    public final List<SoundEvent> sounds = new ArrayList<>();
    protected Level(boolean clientSide) { this(clientSide, null); }
    // Single-player's client level sees the integrated server's world: it shares its blocks and entities
    protected Level(boolean clientSide, Level mirror) {
        f_46443_ = clientSide;
        this.mirror = mirror;
        blocks = mirror != null ? mirror.blocks : new HashMap<>();
        blockEntities = mirror != null ? mirror.blockEntities : new LinkedHashMap<>();
        entities = mirror != null ? mirror.entities : new LinkedHashMap<>();
    }
    protected BlockState terrain(BlockPos pos) { return mirror != null ? mirror.terrain(pos) : Blocks.f_50016_.m_49966_(); }
    /**
     * Always null here, even for a server level.
     */
    public MinecraftServer m_7654_() { return null; }
    public DamageSources m_269111_() { return damageSources; }
    public BlockState m_8055_(BlockPos pos) { BlockState s = blocks.get(pos); return s != null ? s : terrain(pos); }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    /**
     * Flags are ignored and no neighbours are updated; the game also returns false when nothing
     * changes.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        blocks.put(pos, state);
        if (old.m_60734_() != state.m_60734_()) {
            m_46747_(pos);
            if (state.m_60734_() instanceof EntityBlock eb) { BlockEntity be = eb.m_142194_(pos, state); if (be != null) m_151523_(be); }
        }
        return true;
    }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public void m_151523_(BlockEntity be) { be.m_142339_(this); blockEntities.put(be.m_58899_(), be); }
    public void m_46747_(BlockPos pos) { blockEntities.remove(pos); }
    /**
     * Ignores the heightmap type: any non-air block counts, scanned from y 319 down; an all-air
     * column gives y -64.
     */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        for (int y = 319; y >= -64; y--) if (!m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60795_()) return new BlockPos(pos.m_123341_(), y + 1, pos.m_123343_());
        return new BlockPos(pos.m_123341_(), -64, pos.m_123343_());
    }
    public boolean m_7967_(Entity e) { if (e.m_213877_()) return false; e.setLevel(this); entities.put(e.m_19879_(), e); return true; }
    public Entity m_6815_(int id) { Entity e = entities.get(id); return e == null || e.m_213877_() ? null : e; }
    public List<Entity> allEntities() { return entities.values().stream().filter(e -> !e.m_213877_()).toList(); }
    public List<? extends Player> m_6907_() { return allEntities().stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList(); }
    public Player m_46003_(UUID uuid) { for (Player p : m_6907_()) if (uuid.equals(p.m_20148_())) return p; return null; }
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : allEntities()) if (type.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }
    /**
     * Only records the sound event; nothing is played or sent to players.
     */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
}
