/*
 * Tests the King's House feature and the quest book tied to it, on the game GameTestBase supplies.
 * The house is placed directly through the feature at one far-off position, so its block offsets
 * from CORNER and the coordinates it reports are fixed numbers. The other tests use the book the
 * player already holds, found through inventory slots, and read replies from the player's chat
 * lines.
 */
package com.example.examplemod.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.GameTestBase;

import java.lang.reflect.Field;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class KingsHouseTest extends GameTestBase {
    // Far from spawn: the house stands on y=64, its corner at (-7, 0, -9) from there
    private static final BlockPos AT = new BlockPos(1000, 63, 1000), CORNER = new BlockPos(993, 64, 991);

    private boolean placeOn(Block ground) {
        level.m_46597_(AT, ground.m_49966_());
        return ModFeatures.KINGS_HOUSE.get().m_142674_(new FeaturePlaceContext<>(level, RandomSource.m_216335_(1), AT, NoneFeatureConfiguration.f_67816_));
    }

    // Inventory slots holding the quest book
    private int[] books() {
        // Returns slot indices rather than item counts, so a single slot holding several books
        // counts once.
        return IntStream.range(0, 41).filter(i -> player.m_150109_().m_8020_(i).m_41720_() == ExampleMod.KINGS_QUEST_BOOK.get()).toArray();
    }

    private String command() {
        game.m_129892_().m_230957_(player.m_20203_(), "locatekingshouse");
        // The reply is taken to be the newest chat line. A command that sends nothing would return
        // an older line, and an empty chat makes get(-1) throw.
        return player.chat.get(player.chat.size() - 1);
    }

    @Test
    void houseOnGrassWithItsAssistantAndTheBookUpdated() {
        assertTrue(placeOn(Blocks.f_50440_));
        assertEquals(Blocks.f_50745_, level.m_8055_(CORNER.m_7918_(1, 1, 0)).m_60734_());
        assertTrue(level.m_8055_(CORNER.m_7918_(7, 2, 0)).m_60734_() instanceof DoorBlock);
        // get(0) throws when the search finds no zombie, so a missing assistant fails here rather
        // than at the name check.
        Zombie assistant = level.m_45976_(Zombie.class, new AABB(AT).m_82400_(16)).get(0);
        assertTrue(assistant.m_7770_().getString().contains("King's Assistant") && assistant.m_20147_());
        assertTrue(assistant.m_20202_() instanceof ArmorStand seat && seat.m_20223_(new CompoundTag()).m_128471_("Invisible"));
        CompoundTag book = player.m_150109_().m_8020_(books()[0]).m_41783_();
        // Ground at y 63 puts the house at y 64, so the book must hold (1000, 64, 1000), and the
        // locate reply must end with the same three numbers.
        assertArrayEquals(new int[] {1000, 64, 1000}, new int[] {book.m_128451_("HouseX"), book.m_128451_("HouseY"), book.m_128451_("HouseZ")});
        assertTrue(command().endsWith("X: 1000, Y: 64, Z: 1000"));
    }

    @Test
    void nothingBuiltOnWater() {
        // Counting every entity, not only zombies, catches any spawn from a refused placement.
        int entities = level.allEntities().size();
        assertFalse(placeOn(Blocks.f_49990_));
        assertTrue(level.m_8055_(CORNER.m_7918_(1, 1, 0)).m_60795_());
        assertEquals(entities, level.allEntities().size());
    }

    @Test
    void joiningGivesTheBookOnce() {
        // The player already holds one book before joining again. The rejoin must add neither a
        // second book nor a second message, so the one message counted is the earlier grant.
        assertEquals(1, books().length);
        game.m_6846_().placeNewPlayer(player);
        assertEquals(1, books().length);
        assertEquals(1, player.chat.stream().filter(l -> l.contains("You received the King's Quest Book!")).count());
    }

    @Test
    void tossingTheBookIsRefused() {
        player.m_150109_().f_35977_ = books()[0];
        player.m_182294_(true);
        assertEquals(1, books().length);
        assertTrue(level.allEntities().stream().noneMatch(e -> e instanceof ItemEntity));
        assertTrue(player.chat.contains("§cYou cannot drop the King's Quest Book!"));
    }

    @Test
    void usingTheBookShowsTheQuest() {
        player.m_150109_().f_35977_ = books()[0];
        ExampleMod.KINGS_QUEST_BOOK.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        // List.contains matches whole lines exactly, § codes included, while the objective check
        // below only needs a substring.
        assertTrue(player.chat.contains("§6§l=== The King's Quest ==="));
        assertTrue(player.chat.stream().anyMatch(l -> l.contains("Defeat the Zombie King")));
    }

    @Test
    void locateSaysWhenNoHouseHasGenerated() throws Exception {
        // The field is static, as set is passed null for the instance. A house recorded by an
        // earlier test in the same JVM would otherwise answer with coordinates.
        Field last = KingsHouseFeature.class.getDeclaredField("lastGeneratedHouse");
        last.setAccessible(true);
        last.set(null, null);
        assertEquals("No King's House has generated yet. Explore the swamps!", command());
    }
}
