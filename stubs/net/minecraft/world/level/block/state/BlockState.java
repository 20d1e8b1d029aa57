// Stand-in for Minecraft 1.20.1's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;


public class BlockState {
    // one instance per block and property values (values equal to the default are left out), so == works as in the game
    private static final Map<List<Object>, BlockState> STATES = new ConcurrentHashMap<>();
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    private BlockState(Block block, Map<Property<?>, Comparable<?>> values) { this.block = block; this.values = values; }
    // stub-only
    public static BlockState of(Block block, Map<Property<?>, Comparable<?>> values) {
        Map<Property<?>, Comparable<?>> copy = Map.copyOf(values);
        return STATES.computeIfAbsent(List.of(block, copy), k -> new BlockState(block, copy));
    }
    public Block m_60734_() { return block; }
    /**
     * Only plain air counts; the game's cave and void air do too.
     */
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        // Any property is accepted for any block; the game throws when the block's state
        // definition lacks it.
        if (!property.m_6908_().contains(value)) throw new IllegalArgumentException("Cannot set property " + property.m_61708_() + " to " + value + " on " + block + ", it is not an allowed value");
        Map<Property<?>, Comparable<?>> next = new HashMap<>(values);
        if (value.equals(property.defaultValue())) next.remove(property); else next.put(property, value);
        return of(block, next);
    }
    @Override public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return block.m_6227_(this, level, hit.m_82425_(), player, hand, hit); }
}
