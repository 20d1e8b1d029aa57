/*
 * The smelter variant of FruxMachineBlock: its one override creates a FruxSmelterTileEntity bound
 * to the given position and state, so the tile entity is the only smelter-specific part of this
 * block.
 */
package com.example.examplemod.blocks;

import com.example.examplemod.tileentity.FruxSmelterTileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class FruxSmelterBlock extends FruxMachineBlock {
    public FruxSmelterBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FruxSmelterTileEntity(pos, state);
    }
}
