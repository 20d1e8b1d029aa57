// Stand-in for Minecraft 1.20.1's WorldGenLevel.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;

/**
 * Five methods only; the game's inherits many more.
 */
public interface WorldGenLevel {
    ServerLevel m_6018_();
    BlockState m_8055_(BlockPos pos);
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
    BlockPos m_5452_(Heightmap.Types type, BlockPos pos);
    boolean m_7967_(Entity entity);
}
