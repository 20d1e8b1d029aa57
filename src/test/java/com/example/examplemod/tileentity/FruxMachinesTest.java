/*
 * Tests the smelter and mixer through a running game: each test places a machine, writes its input
 * into slot 0 and its output into slot 1, advances whole ticks, then reads the slots back. The
 * tick counts pin the timing, with one smelting job taking exactly 100 ticks. The last test splits
 * those ticks across a saved block entity and a freshly loaded one.
 */
package com.example.examplemod.tileentity;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.GameTestBase;
import com.example.examplemod.client.FruxMixerScreen;
import com.example.examplemod.client.FruxSmelterScreen;
import com.example.examplemod.container.FruxMixerContainer;
import com.example.examplemod.container.FruxSmelterContainer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class FruxMachinesTest extends GameTestBase {
    // Places the machine beside the player and fills its slots
    private FruxMachineTileEntity place(RegistryObject<Block> block, int dx, ItemStack in, ItemStack out) {
        BlockPos pos = player.m_20183_().m_7918_(dx, 0, 2);
        level.m_46597_(pos, block.get().m_49966_());
        FruxMachineTileEntity be = (FruxMachineTileEntity) level.m_7702_(pos);
        be.items.m_6836_(0, in);
        be.items.m_6836_(1, out);
        return be;
    }

    private static ItemStack stack(RegistryObject<Item> item, int n) {
        return new ItemStack(item.get(), n);
    }

    /**
     * The count is checked before the item, so an expected 0 passes for any empty stack without
     * asking which item it holds. With n > 0, both the count and the item must match.
     */
    private static void assertSlot(FruxMachineTileEntity be, int slot, RegistryObject<Item> item, int n) {
        ItemStack s = be.items.m_8020_(slot);
        assertEquals(n, s.m_41613_());
        if (n > 0) assertTrue(s.m_150930_(item.get()));
    }

    @Test
    void smelterTurnsOneRawFruxIntoAnIngotAfterItsTime() {
        // Two raw frux go in so the test can see that exactly one is used: 99 ticks leave the
        // output empty, and the 100th takes slot 0 down to 1 and slot 1 up to 1.
        FruxMachineTileEntity be = place(ExampleMod.FRUX_SMELTER, 0, stack(ExampleMod.RAW_FRUX, 2), ItemStack.f_41583_);
        game.tick(99);
        assertSlot(be, 1, ExampleMod.FRUX_INGOT, 0);
        game.tick();
        assertSlot(be, 0, ExampleMod.RAW_FRUX, 1);
        assertSlot(be, 1, ExampleMod.FRUX_INGOT, 1);
    }

    @Test
    void mixerTurnsFruxIngotsIntoASuperFruxIngot() {
        // Going from 5 ingots to 1 while making one super ingot means a mix uses 4. The one ingot
        // left is too few for another mix, which the 3-ingot case in the next test also shows.
        FruxMachineTileEntity be = place(ExampleMod.FRUX_MIXER, 0, stack(ExampleMod.FRUX_INGOT, 5), ItemStack.f_41583_);
        game.tick(200);
        assertSlot(be, 0, ExampleMod.FRUX_INGOT, 1);
        assertSlot(be, 1, ExampleMod.SUPER_FRUX_INGOT, 1);
    }

    @Test
    void wrongInputOrBlockedOutputMakesNothing() {
        // These four machines share the same 200 ticks, twice the smelter's 100, so any that could
        // work would have finished. They are a smelter fed an ingot, a mixer with only 3 ingots, a
        // smelter whose output is a full 64-stack, and one whose output holds a different item.
        FruxMachineTileEntity wrong = place(ExampleMod.FRUX_SMELTER, 0, stack(ExampleMod.FRUX_INGOT, 1), ItemStack.f_41583_);
        FruxMachineTileEntity tooFew = place(ExampleMod.FRUX_MIXER, 1, stack(ExampleMod.FRUX_INGOT, 3), ItemStack.f_41583_);
        FruxMachineTileEntity full = place(ExampleMod.FRUX_SMELTER, 2, stack(ExampleMod.RAW_FRUX, 1), stack(ExampleMod.FRUX_INGOT, 64));
        FruxMachineTileEntity other = place(ExampleMod.FRUX_SMELTER, 3, stack(ExampleMod.RAW_FRUX, 1), stack(ExampleMod.SUPER_FRUX_INGOT, 1));
        game.tick(200);
        assertSlot(wrong, 1, ExampleMod.FRUX_INGOT, 0);
        assertSlot(tooFew, 0, ExampleMod.FRUX_INGOT, 3);
        assertSlot(full, 0, ExampleMod.RAW_FRUX, 1);
        assertSlot(other, 0, ExampleMod.RAW_FRUX, 1);
        assertEquals(0, full.data.m_6413_(0));
    }

    @Test
    void rightClickOpensTheMenuAndItsScreen() {
        FruxMachineTileEntity smelter = place(ExampleMod.FRUX_SMELTER, 0, stack(ExampleMod.RAW_FRUX, 3), ItemStack.f_41583_);
        // assertSame demands the block entity's own items object rather than an equal copy, so
        // changes made through the menu land in the machine itself.
        use(smelter);
        assertSame(smelter.items, player.f_36096_.m_38853_(0).f_40218_);
        game.tick();
        assertInstanceOf(FruxSmelterScreen.class, mc.f_91080_);
        assertInstanceOf(FruxSmelterContainer.class, mc.f_91074_.f_36096_);
        // The 3 raw frux placed in the smelter must also show in the client menu's slot 0, not
        // just the right menu type.
        assertEquals(3, mc.f_91074_.f_36096_.m_38853_(0).m_7993_().m_41613_());

        FruxMachineTileEntity mixer = place(ExampleMod.FRUX_MIXER, 1, ItemStack.f_41583_, ItemStack.f_41583_);
        use(mixer);
        assertSame(mixer.items, player.f_36096_.m_38853_(0).f_40218_);
        game.tick();
        assertInstanceOf(FruxMixerScreen.class, mc.f_91080_);
        assertInstanceOf(FruxMixerContainer.class, mc.f_91074_.f_36096_);
    }

    private void use(FruxMachineTileEntity be) {
        BlockPos pos = be.m_58899_();
        level.m_8055_(pos).m_60664_(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }

    @Test
    void itemsAndProgressSurviveSaveAndLoad() {
        // Both slots start non-empty (3 and 2), and loaded is placed empty, so anything loaded
        // holds afterwards must have come from be's saved data.
        FruxMachineTileEntity be = place(ExampleMod.FRUX_SMELTER, 0, stack(ExampleMod.RAW_FRUX, 3), stack(ExampleMod.FRUX_INGOT, 2));
        game.tick(50);
        FruxMachineTileEntity loaded = place(ExampleMod.FRUX_SMELTER, 1, ItemStack.f_41583_, ItemStack.f_41583_);
        loaded.m_142466_(be.m_187480_());
        assertSlot(loaded, 0, ExampleMod.RAW_FRUX, 3);
        assertSlot(loaded, 1, ExampleMod.FRUX_INGOT, 2);
        // the progress carries over: 50 more ticks finish the ingot
        game.tick(50);
        // The 50 ticks before saving plus these 50 add up to the smelter's 100, taking the output
        // from 2 to 3. A loaded machine that restarted its count would still show 2.
        assertSlot(loaded, 1, ExampleMod.FRUX_INGOT, 3);
    }
}
