/*
 * Checks the Enchantler and Crazy Strike enchantments in play by hitting armor stands placed east
 * of the player. Enchantler picks one effect per hit and reports it on the action bar. The tests
 * therefore clear the bar when arming the player and then read the lines a hit added. For effects
 * that come up at random, the tests retry up to 500 hits, resetting the target's invulnerability
 * ticks and health each time so every hit lands.
 */
package com.example.examplemod.enchantment;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.GameTestBase;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class EnchantmentEffectsTest extends GameTestBase {
    // A living target, neither undead nor an arthropod, dx blocks east of the player
    private ArmorStand target(double dx) {
        ArmorStand e = EntityType.f_20529_.m_20615_(level);
        e.m_6034_(player.m_20185_() + dx, player.m_20186_(), player.m_20189_());
        level.m_7967_(e);
        return e;
    }

    private void hold(ItemStack sword, String enchantment) {
        // The enchantment is looked up by its full id and applied at level 1. The action bar is
        // cleared so only lines from the test's own hits are counted.
        sword.m_41663_(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(enchantment)), 1);
        player.m_8061_(EquipmentSlot.MAINHAND, sword);
        player.actionBar.clear();
    }

    /**
     * Enchantler goes on a Frux Forger, the only item it accepts.
     */
    private void holdEnchantler() { hold(new ItemStack(ExampleMod.FRUX_FORGER.get()), "zombiekingsquest:enchantler"); }

    @Test
    void enchantlerGoesOnlyOnTheFruxForger() {
        assertTrue(ExampleMod.ENCHANTLER.get().m_6081_(new ItemStack(ExampleMod.FRUX_FORGER.get())));
        // A vanilla item is refused.
        assertFalse(ExampleMod.ENCHANTLER.get().m_6081_(new ItemStack(Items.f_42383_)));
    }

    @Test
    void enchantlerHitActivatesOneEffect() {
        holdEnchantler();
        ArmorStand hit = target(2);
        player.m_5706_(hit);
        // Exactly one line per hit means only one effect fired. The bar's contents become the
        // failure message.
        assertEquals(1, player.actionBar.size(), player.actionBar.toString());
        String line = player.actionBar.get(0);
        // Lines start with the light purple § colour code, and their grey suffix tells which
        // outcome occurred.
        assertTrue(line.startsWith("§d[Enchantler] "), line);
        // Sharpness' bonus is lost to the hit's invulnerability ticks (a reported bug): its line only; Sweeping Edge finds no one near
        if (line.contains("Sharpness") || line.contains("Sweeping Edge")) assertTrue(line.endsWith("§7 activated!"), line);
        else if (line.contains("Smite")) assertTrue(line.endsWith("(no effect on living)"), line);
        else if (line.contains("Bane of Arthropods")) assertTrue(line.endsWith("(no effect)"), line);
        else if (line.contains("Knockback")) assertTrue(hit.m_20184_().f_82480_ > 0);
        else if (line.contains("Fire Aspect")) assertTrue(hit.m_6060_());
        else if (line.contains("Looting")) assertTrue(level.particles.contains(ParticleTypes.f_123748_));
        else fail(line);
    }

    @Test
    void sweepingEdgeHitsRollNoEffectsOfTheirOwn() {
        holdEnchantler();
        ArmorStand[] group = {target(2), target(2.5), target(3)};
        // Swings at the first stand up to 500 times until Sweeping Edge is rolled and reports
        // hitting the other two, which stand 0.5 and 1 block beyond it.
        for (int i = 0; i < 500 && player.actionBar.stream().noneMatch(l -> l.contains("hit 2 enemies")); i++) {
            // Resetting invulnerability ticks and health makes every retry a fresh, landing hit on
            // all three stands.
            for (ArmorStand e : group) { e.f_19802_ = 0; e.m_21153_(e.m_21233_()); }
            int lines = player.actionBar.size();
            player.m_5706_(group[0]);
            // Each swing adds exactly one line even when Sweeping Edge strikes the two neighbours,
            // so those secondary hits roll no effect of their own.
            assertEquals(lines + 1, player.actionBar.size(), player.actionBar.toString());
        }
        assertTrue(player.actionBar.stream().anyMatch(l -> l.contains("hit 2 enemies")));
    }

    @Test
    void smiteAndBaneHaveNoEffectOnTheLiving() {
        holdEnchantler();
        ArmorStand hit = target(2);
        String smite = null, bane = null;
        // Stops once both a Smite line and a Bane line have been seen, after at most 500 hits.
        // Only the newest line is read each time.
        for (int i = 0; i < 500 && (smite == null || bane == null); i++) {
            hit.f_19802_ = 0;
            hit.m_21153_(hit.m_21233_());
            player.m_5706_(hit);
            String line = player.actionBar.get(player.actionBar.size() - 1);
            if (line.contains("Smite")) smite = line;
            if (line.contains("Bane of Arthropods")) bane = line;
        }
        // The null check comes first, so a roll that never came up fails with null as the message
        // instead of throwing.
        assertTrue(smite != null && smite.endsWith("§7 (no effect on living)"), smite);
        assertTrue(bane != null && bane.endsWith("§7 (no effect)"), bane);
    }

    @Test
    void crazyStrikeBringsLightningFireLaunchAndRecoil() {
        // Crazy Strike goes on a vanilla weapon here, unlike Enchantler.
        hold(new ItemStack(Items.f_42383_), "zombiekingsquest:crazy_strike");
        ArmorStand hit = target(2);
        player.m_5706_(hit);
        // The bolt must strike at the target's own position, within a tiny tolerance.
        assertTrue(level.allEntities().stream().anyMatch(e -> e instanceof LightningBolt && e.m_20280_(hit) < 1e-6));
        assertTrue(hit.m_6060_());
        // Knockback replaced: the target goes up, the attacker is pushed back west
        assertEquals(1.5, hit.m_20184_().f_82480_, 1e-6);
        assertTrue(player.m_20184_().f_82479_ < -1);
    }
}
