// Stand-in for Minecraft 1.20.1's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public abstract class BlockEntity {
    private final BlockEntityType<?> f_58855_;
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { f_58855_ = type; f_58858_ = pos; }
    public void m_142339_(Level level) { f_58857_ = level; }
    public BlockPos m_58899_() { return f_58858_; }
    public BlockEntityType<?> m_58903_() { return f_58855_; }
    /**
     * Does nothing here, while the game's setChanged marks the chunk as needing a save.
     */
    public void m_6596_() {}
    public void m_142466_(CompoundTag tag) {}
    protected void m_183515_(CompoundTag tag) {}
    public CompoundTag m_187480_() { CompoundTag tag = new CompoundTag(); m_183515_(tag); return tag; }
}
