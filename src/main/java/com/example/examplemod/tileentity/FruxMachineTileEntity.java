/*
 * Base block entity for the Frux machines. The block's ticker calls tick, which counts progress
 * while the input and output slots allow a craft and, on reaching the process time, consumes
 * inputCount inputs and adds one output. The public items and data fields are the same objects
 * FruxMachineContainer uses on the server. Save and load keep both slots and the progress, while
 * the process time comes from the constructor.
 */
package com.example.examplemod.tileentity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;

// Shared by the Frux machines: slot 0 input, slot 1 output; data 0 progress, 1 ticks per item
public abstract class FruxMachineTileEntity extends BlockEntity implements MenuProvider {
    public final SimpleContainer items = new SimpleContainer(2);
    public final SimpleContainerData data = new SimpleContainerData(2);
    private final RegistryObject<Item> input, output;
    private final int inputCount;

    protected FruxMachineTileEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, RegistryObject<Item> input, int inputCount, RegistryObject<Item> output, int processTime) {
        super(type, pos, state);
        this.input = input;
        this.inputCount = inputCount;
        this.output = output;
        this.data.m_8050_(1, processTime);
    }

    // Makes one output item over processTime ticks; nothing with the wrong input or a full output
    public static void tick(FruxMachineTileEntity machine) {
        ItemStack in = machine.items.m_8020_(0);
        ItemStack out = machine.items.m_8020_(1);
        int progress = machine.data.m_6413_(0) + 1;
        // Progress resets when the input is the wrong item or too few, or the output holds another
        // item or is full; with inputCount 2, a single input item resets it every tick.
        if (!in.m_150930_(machine.input.get()) || in.m_41613_() < machine.inputCount
                || !out.m_41619_() && (!out.m_150930_(machine.output.get()) || out.m_41613_() >= out.m_41741_())) {
            progress = 0;
        } else if (progress >= machine.data.m_6413_(1)) {
            progress = 0;
            in.m_41774_(machine.inputCount);
            if (out.m_41619_()) machine.items.m_6836_(1, new ItemStack(machine.output.get()));
            else out.m_41769_(1);
        }
        machine.data.m_8050_(0, progress);
        machine.m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        tag.m_128365_("Input", items.m_8020_(0).m_41739_(new CompoundTag()));
        tag.m_128365_("Output", items.m_8020_(1).m_41739_(new CompoundTag()));
        tag.m_128405_("Progress", data.m_6413_(0));
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        items.m_6836_(0, ItemStack.m_41712_(tag.m_128469_("Input")));
        items.m_6836_(1, ItemStack.m_41712_(tag.m_128469_("Output")));
        data.m_8050_(0, tag.m_128451_("Progress"));
    }
}
