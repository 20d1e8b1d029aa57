/*
 * Base block for the Frux machines, tying a right-click to the menu and each tick to the machine
 * logic. When the level's f_46443_ flag is false and the clicked position holds a MenuProvider,
 * the click hands it to NetworkHooks.openScreen for that player. The ticker it supplies runs
 * FruxMachineTileEntity.tick for each FruxMachineTileEntity it is given.
 */
package com.example.examplemod.blocks;

import com.example.examplemod.tileentity.FruxMachineTileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public abstract class FruxMachineBlock extends BaseEntityBlock {
    protected FruxMachineBlock(Properties properties) {
        super(properties);
    }

    // Right-click opens the machine's menu
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Passing pos makes openScreen write it into the buffer that
        // FruxMachineContainer.blockEntityAt reads back on the client; SUCCESS is returned whether
        // or not a menu opened.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof MenuProvider menu && player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(serverPlayer, menu, pos);
        }
        return InteractionResult.SUCCESS;
    }

    // The machine works on the server only
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // A null ticker means the block entity is not ticked on that side at all; the instanceof
        // guard skips any other block entity type passed in.
        return level.f_46443_ ? null : (lvl, pos, st, be) -> {
            if (be instanceof FruxMachineTileEntity machine) FruxMachineTileEntity.tick(machine);
        };
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }
}
