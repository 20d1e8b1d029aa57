/*
 * A machine block whose single override gives each placed block its own FruxMixerTileEntity, built
 * from the position and state it is handed; everything else comes from FruxMachineBlock.
 */
package com.example.examplemod.blocks;

import com.example.examplemod.tileentity.FruxMixerTileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class FruxMixerBlock extends FruxMachineBlock {
    public FruxMixerBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FruxMixerTileEntity(pos, state);
    }
}
