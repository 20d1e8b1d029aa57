/*
 * Drives the Zombie King fight on a running game. It covers building the arena, the King's
 * arrival, the player's three revives, troop waves and rage, saving and restoring the King, the
 * reward, and clean-up. Most tests start with startFight, which records the player's home, builds
 * the arena and waits out the King's arrival. The King is then found through the id
 * BossArenaManager keeps for the player, and announcements are checked by counting chat lines, so
 * a repeated trigger shows up as a count of 2. Clearing of the arena is checked 12 ticks after a
 * fight ends, through two floor blocks.
 */
package com.example.examplemod.boss;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.GameTestBase;
import com.example.examplemod.dialogue.DialogueManager;
import com.example.examplemod.dialogue.DialogueState;
import com.example.examplemod.network.DialogueOptionSelectedPacket;
import com.example.examplemod.network.ModNetworking;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import java.util.List;

import org.junit.jupiter.api.Test;

class BossFightTest extends GameTestBase {
    /**
     * Either startFight or the test itself sets these. home is where the player must end up
     * afterwards; center is the middle block of the arena floor.
     */
    BlockPos home, center;

    ZombieKingEntity king() {
        // The id is null before the King has spawned and after the fight ends, so callers get null
        // instead of a failed lookup.
        Integer id = BossArenaManager.getCurrentBossId(player.m_20148_());
        return id == null ? null : (ZombieKingEntity) level.m_6815_(id);
    }

    ZombieKingEntity startFight() {
        home = player.m_20183_();
        BossArenaManager.createArenaAndTeleport(player);
        center = BossArenaManager.getArenaCenter(player);
        // 45 ticks is enough for the King to arrive. In the first test the King is absent 32 ticks
        // after the arena appears and present 44 ticks after.
        game.tick(45);
        return king();
    }

    // The arena's floor centre and a far edge block, built or cleared
    void assertArena(boolean built) {
        // Only two blocks are sampled: the centre, and the block 50 east and 50 south of it. So a
        // built floor reaches at least that far in one corner.
        assertEquals(built, level.m_8055_(center).m_60734_() == Blocks.f_50723_);
        assertEquals(built, level.m_8055_(center.m_7918_(50, 0, 50)).m_60734_() == Blocks.f_50080_);
    }

    List<Zombie> zombies() {
        // Counts every zombie within 80 blocks of the centre except the King, so troops, guards
        // and any zombie a test spawns itself are all counted.
        return level.m_6443_(Zombie.class, new AABB(center).m_82400_(80), z -> !(z instanceof ZombieKingEntity));
    }

    // A King of the player's own, dx blocks east of it, with no entrance
    ZombieKingEntity kingAt(double dx) {
        // This constructor makes the King the player's own. It is spawned directly, without
        // BossArenaManager building an arena.
        ZombieKingEntity king = new ZombieKingEntity(level, player);
        king.m_6034_(player.m_20185_() + dx, player.m_20186_(), player.m_20189_());
        level.m_7967_(king);
        return king;
    }

    long said(String words) {
        // Counts matching lines, so the same announcement made twice shows up as 2.
        return player.chat.stream().filter(l -> l.contains(words)).count();
    }

    @Test
    void defeatingTheKingSendsThePlayerHomeWithEnchantler() {
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ExampleMod.FRUX_FORGER.get()));
        home = player.m_20183_();
        // "Let's go!": the arena comes 20 ticks later
        DialogueManager.setState(player, DialogueState.WAITING_LETS_GO);
        // Phase 5, option 0 is accepted only because the state was set to WAITING_LETS_GO just
        // before.
        ModNetworking.sendToServer(new DialogueOptionSelectedPacket(0, 5));
        // 22 ticks covers the 20-tick wait before the arena is built and the player is teleported.
        game.tick(22);
        center = BossArenaManager.getArenaCenter(player);
        assertEquals(200, center.m_123342_());
        assertArena(true);
        // The player lands over the centre column, above the floor at y 200.
        assertEquals(center.m_123341_(), player.m_20183_().m_123341_());
        assertTrue(player.m_20186_() > 200);
        assertEquals(DialogueState.IN_BOSS_FIGHT, DialogueManager.getState(player));
        game.tick(30);
        assertNull(king());
        game.tick(12);
        ZombieKingEntity king = king();
        assertEquals(300, king.m_21223_());
        // Invulnerable through its entrance, on the floor when the fight begins
        player.m_5706_(king);
        // A blow during the entrance leaves the King at its full 300 health.
        assertEquals(300, king.m_21223_());
        // After 120 more ticks the entrance is over: the King stands one block above the centre
        // and can be hurt.
        game.tick(120);
        assertFalse(king.m_20147_());
        assertEquals(center.m_6630_(1), king.m_20183_());
        // From 12 health, two blows bring the King to 0. The 11-tick gap lets the hurt immunity
        // from the first blow run out, so the second blow counts.
        king.m_21153_(12);
        player.m_5706_(king);
        game.tick(11);
        player.m_5706_(king);
        assertEquals(0, king.m_21223_());
        // The death cinematic runs out, then the victory
        game.tick(90);
        assertFalse(king.m_213877_());
        game.tick(10);
        assertTrue(king.m_213877_());
        assertEquals(home, player.m_20183_());
        // The reward is level 1 Enchantler on the Frux Forger the player has held since the start.
        assertEquals(1, EnchantmentHelper.m_44843_(ExampleMod.ENCHANTLER.get(), player.m_21205_()));
        assertEquals(DialogueState.DIALOGUE_COMPLETE, DialogueManager.getState(player));
        assertEquals(1, said("VICTORY"));
        game.tick(12);
        assertArena(false);
    }

    @Test
    void threeRevivesThenTheFourthDeathEndsTheFight() {
        ZombieKingEntity king = startFight();
        // Each of the first three deaths revives the player on the spot: 20 health, two blocks
        // above the centre, and one "Attempt n/3" line. 11 ticks pass between deaths.
        for (int n = 1; n <= 3; n++) {
            player.m_6074_();
            assertEquals(20, player.m_21223_());
            assertEquals(center.m_6630_(2), player.m_20183_());
            assertEquals(1, said("Attempt " + n + "/3"));
            game.tick(11);
        }
        // The fourth death removes the King and sends the player home. It also rewinds the
        // dialogue to AFTER_DONT_UNDERESTIMATE outside any conversation, so the assistant can be
        // talked to again.
        player.m_6074_();
        assertTrue(king.m_213877_());
        assertEquals(home, player.m_20183_());
        assertEquals(DialogueState.AFTER_DONT_UNDERESTIMATE, DialogueManager.getState(player));
        assertFalse(DialogueManager.isInDialogue(player));
        assertFalse(BossArenaManager.isInBossFight(player.m_20148_()));
        game.tick(12);
        assertArena(false);
    }

    @Test
    void troopsAtHalfHealthAndRageAtThirty() {
        ZombieKingEntity king = startFight();
        // zombies() counts this zombie too, so the wave tops up to a total rather than adding a
        // fixed number: 1 becomes 20, not 21.
        Zombie own = new Zombie(level);
        own.m_6034_(king.m_20185_(), king.m_20186_(), king.m_20189_());
        level.m_7967_(own);
        // At 151 of 300 health nothing spawns; the wave comes at 150, which is half.
        king.m_21153_(151);
        game.tick(1);
        assertEquals(1, zombies().size());
        // Topped up to 20, once
        king.m_21153_(150);
        game.tick(1);
        assertEquals(20, zombies().size());
        // Removing two before the next health drop shows the top-up happens only once: 18 remain
        // at 91 health.
        zombies().get(0).m_146870_();
        zombies().get(0).m_146870_();
        king.m_21153_(91);
        game.tick(1);
        assertEquals(18, zombies().size());
        assertFalse(king.isEnraged());
        // Rage: new name, speed, and Elite Guards back up to 20
        king.m_21153_(90);
        game.tick(1);
        assertTrue(king.isEnraged());
        assertEquals("Enraged Zombie King", king.m_7770_().getString().replaceAll("§.", ""));
        assertEquals(0.45, king.m_21133_(Attributes.f_22279_));
        assertEquals(2, zombies().stream().filter(z -> z.m_7770_().getString().contains("Elite Guard")).count());
        // The TROOPS line from the half-health wave is still counted once after rage.
        assertEquals(1, said("TROOPS"));
    }

    @Test
    void forfeitAndDisconnectEndTheFight() {
        ZombieKingEntity king = startFight();
        // Forfeiting ends the fight the same way the fourth death does, including the dialogue
        // rewind.
        BossArenaManager.forfeitBossFight(player);
        assertTrue(king.m_213877_());
        assertEquals(home, player.m_20183_());
        assertEquals(DialogueState.AFTER_DONT_UNDERESTIMATE, DialogueManager.getState(player));
        game.tick(12);
        assertArena(false);
        // Leaving the game mid-fight
        king = startFight();
        // The player leaving through the player list removes the King and ends the fight.
        game.m_6846_().m_11286_(player);
        assertTrue(king.m_213877_());
        assertFalse(BossArenaManager.isInBossFight(player.m_20148_()));
        game.tick(12);
        assertArena(false);
    }

    @Test
    void theKingsStateSurvivesSavingAndItsReturn() {
        ZombieKingEntity king = startFight();
        // 80 is below the rage threshold, so the one tick makes the King enrage before it is
        // saved.
        king.m_21153_(80);
        game.tick(1);
        // Saves the King to a tag, removes it, and loads a fresh entity from that tag.
        CompoundTag tag = king.m_20223_(new CompoundTag());
        king.m_146870_();
        ZombieKingEntity copy = new ZombieKingEntity(ExampleMod.ZOMBIE_KING.get(), level);
        copy.m_20258_(tag);
        level.m_7967_(copy);
        game.tick(1);
        // Loaded: enraged, after its player, troops and rage not repeated
        assertTrue(copy.isEnraged());
        assertEquals(80, copy.m_21223_());
        // The copy targets the same player and repeats neither the TROOPS nor the ENOUGH line, so
        // those flags are carried through the save.
        assertSame(player, copy.m_5448_());
        assertEquals(1, said("TROOPS"));
        assertEquals(1, said("ENOUGH"));
        // Gone when the player respawns: it comes back with the health and troops it had
        copy.m_146870_();
        // With the King gone, respawning the player brings a King back within 62 ticks, within 1
        // of its 80 health, and with no new troops announcement.
        game.m_6846_().m_11236_(player, false);
        game.tick(62);
        ZombieKingEntity back = king();
        assertEquals(80, back.m_21223_(), 1);
        assertEquals(1, said("TROOPS"));
        // Beaten without a Frux Forger (the book in hand): a new enchanted one is given
        back.m_21153_(1);
        player.m_5706_(back);
        game.tick(100);
        assertEquals(1, EnchantmentHelper.m_44843_(ExampleMod.ENCHANTLER.get(), player.m_150109_().m_8020_(1)));
    }

    @Test
    void thunderBoltsFallOneByOne() {
        // A King 20 blocks away announces the strike at once, but no bolt has fallen yet. Within
        // the next 20 ticks exactly one falls.
        kingAt(20);
        game.tick();
        assertEquals(1, said("STRIKE FROM THE HEAVENS"));
        assertEquals(0, level.allEntities().stream().filter(e -> e instanceof LightningBolt).count());
        game.tick(20);
        assertEquals(1, level.allEntities().stream().filter(e -> e instanceof LightningBolt).count());
    }

    @Test
    void anEnragedKingTicksOncePerTick() {
        ZombieKingEntity king = kingAt(3);
        // At 90 health the King enrages on the next tick. A second blow 5 ticks after the first
        // must find it still immune, which would fail if an enraged King advanced its timers more
        // than once per game tick.
        king.m_21153_(90);
        game.tick();
        assertTrue(king.isEnraged());
        player.m_5706_(king);
        float health = king.m_21223_();
        // five ticks on, the King is still within its invulnerability ticks: the same blow does nothing
        game.tick(5);
        player.m_5706_(king);
        assertEquals(health, king.m_21223_());
    }

    @Test
    void aSummonedKingHasNoFightButLivesAndDies() {
        // Created through the entity type rather than the player constructor, so it has no owner.
        // It says no "Zombie King:" lines, and its death announces no VICTORY.
        ZombieKingEntity king = ExampleMod.ZOMBIE_KING.get().m_20615_(level);
        king.m_6034_(player.m_20185_() + 3, player.m_20186_(), player.m_20189_());
        level.m_7967_(king);
        game.tick(5);
        assertEquals(0, said("Zombie King:"));
        king.m_6074_();
        game.tick(70);
        // 70 ticks after the kill the King is no longer alive, even though no fight was ever set
        // up.
        assertFalse(king.m_6084_());
        assertEquals(0, said("VICTORY"));
    }

    @Test
    void aFullInventoryGetsTheRewardAtItsFeet() {
        startFight();
        // Fills only the empty slots among the first 36 with full stacks, leaving no room for the
        // reward.
        for (int i = 0; i < 36; i++) if (player.m_150109_().m_8020_(i).m_41619_()) player.m_150109_().m_6836_(i, new ItemStack(ExampleMod.RAW_FRUX.get(), 64));
        // Called directly, without killing the King. The reward must then drop as an item entity
        // close to the player, carrying Enchantler level 1.
        BossArenaManager.onBossDefeated(player);
        assertTrue(level.allEntities().stream().anyMatch(e -> e instanceof ItemEntity item && item.m_20280_(player) < 4
            && EnchantmentHelper.m_44843_(ExampleMod.ENCHANTLER.get(), item.m_32055_()) == 1));
    }
}
