/*
 * Base menu for the Frux machines: slot 0 is the input, slot 1 an output that refuses inserted
 * items, then the player's 36 inventory slots. On the server it works directly on the block
 * entity's items and data, and getScaledProgress turns the two data values into a bar length or
 * percentage.
 */
package com.example.examplemod.container;

import com.example.examplemod.tileentity.FruxMachineTileEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

// Shared by the Frux machines' menus: input, output (take only), the player's inventory and the progress
public abstract class FruxMachineContainer extends AbstractContainerMenu {
    private final FruxMachineTileEntity machine;
    private final ContainerData data;

    // machine is null on a client whose level lacks the block entity: the server's changes fill the menu
    protected FruxMachineContainer(MenuType<?> type, int windowId, Inventory inv, FruxMachineTileEntity machine) {
        super(type, windowId);
        this.machine = machine;
        this.data = machine != null ? machine.data : new SimpleContainerData(2);
        SimpleContainer items = machine != null ? machine.items : new SimpleContainer(2);
        this.m_38897_(new Slot(items, 0, 56, 35));
        this.m_38897_(new Slot(items, 1, 116, 35) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
        });
        for (int i = 0; i < 36; i++) {
            // Menu order puts the 27 main-inventory slots first: i 0..26 map to inventory index
            // 9..35 in three rows from y 84, and i 27..35 wrap to index 0..8 at y 142; i = 27
            // gives index 0 at x 8.
            this.m_38897_(new Slot(inv, (i + 9) % 36, 8 + i % 9 * 18, i < 27 ? 84 + i / 9 * 18 : 142));
        }
        this.m_38884_(data);
    }

    protected static BlockEntity blockEntityAt(Inventory inv, FriendlyByteBuf extraData) {
        return inv.f_35978_.m_9236_().m_7702_(extraData.m_130135_());
    }

    public int getScaledProgress(int width) {
        // Integer progress × width / ticks per item, with 0 when the ticks value is zero or
        // negative instead of dividing by it; 30 of 120 with width 100 gives 25.
        return data.m_6413_(1) > 0 ? data.m_6413_(0) * width / data.m_6413_(1) : 0;
    }

    @Override
    public boolean m_6875_(Player player) {
        // With no block entity, as on the client copy, this always returns true.
        return machine == null || player.m_20182_().m_82557_(Vec3.m_82512_(machine.m_58899_())) <= 64.0D;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }
}
