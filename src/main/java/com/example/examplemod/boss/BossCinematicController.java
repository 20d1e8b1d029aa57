/*
 * Plays scripted entrance and death sequences for a ZombieKingEntity boss by advancing one
 * per-boss state object on each call to tick(). startCinematic stores the state in a shared static
 * map keyed by the boss's m_19879_ value and does one-time setup. tick() is expected to run once
 * per server tick: it bumps each state's counter and sends it to the entrance or death handler,
 * which choose their actions from that counter. The entrance ends at tick 120 and returns the boss
 * to idle; the death sequence ends at tick 99 by removing the boss and calling
 * BossArenaManager.onBossDefeated.
 */
package com.example.examplemod.boss;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public class BossCinematicController {

    /**
     * Holds at most one sequence per boss: a second startCinematic for the same boss replaces the
     * earlier state, and its counter restarts from zero.
     */
    private static final Map<Integer, CinematicState> activeCinematics = new HashMap<>();

    public enum CinematicType {
        ENTRANCE,
        DEATH
    }

    /**
     * ticks is incremented before a handler runs, so the first handler call sees 1, not 0.
     */
    public static class CinematicState {
        public final CinematicType type;
        public final ZombieKingEntity boss;
        public final ServerPlayer player;
        /**
         * Set only for ENTRANCE, where it is the boss's starting height and the height the descent
         * counts down to.
         */
        public double groundY;
        public int ticks = 0;
        public boolean finished = false;

        public CinematicState(CinematicType type, ZombieKingEntity boss, ServerPlayer player) {
            this.type = type;
            this.boss = boss;
            this.player = player;
        }
    }

    public static void startCinematic(CinematicType type, ZombieKingEntity boss, ServerPlayer player) {
        CinematicState state = new CinematicState(type, boss, player);
        activeCinematics.put(boss.m_19879_(), state);

        if (type == CinematicType.ENTRANCE) {
            state.groundY = boss.m_20186_();
            boss.setBossAction(3); // START
            boss.m_20331_(true);
            boss.m_20242_(true);
            // Lifts the boss 40 above groundY so that the descent, one unit per tick, brings it
            // back down.
            boss.m_6034_(boss.m_20185_(), state.groundY + 40, boss.m_20189_()); // Teleport to sky initially
        } else if (type == CinematicType.DEATH) {
            boss.setBossAction(6); // ENRAGE
            boss.m_21573_().m_26573_();
        }
    }

    public static void tick() {
        // An entry is dropped when this returns true: on a null state or boss, a removed boss, or
        // once the sequence reports finished.
        activeCinematics.entrySet().removeIf(entry -> {
            CinematicState state = entry.getValue();
            if (state == null || state.boss == null || state.boss.m_213877_()) return true;
            // DEATH is exempt because the death sequence must keep running after m_6084_ turns
            // false.
            if (!state.boss.m_6084_() && state.type != CinematicType.DEATH) return true;

            updateCinematic(state);
            // A sequence that sets finished during this update is removed at once and gets no
            // further updates.
            return state.finished;
        });
    }

    private static void updateCinematic(CinematicState state) {
        state.ticks++;
        ServerLevel level = (ServerLevel) state.boss.m_9236_();
        ZombieKingEntity boss = state.boss;
        ServerPlayer player = state.player;

        if (state.type == CinematicType.ENTRANCE) {
            handleEntranceSequence(level, boss, player, state);
        } else {
            handleDeathSequence(level, boss, player, state);
        }
    }

    private static void handleEntranceSequence(ServerLevel level, ZombieKingEntity boss, ServerPlayer player, CinematicState state) {
        int t = state.ticks;

        if (t < 40) { // Descent (2 sec)
            double progress = t / 40.0;
            // For t=1 the boss is at groundY+39, and for t=39 at groundY+1. The t==40 branch sets
            // no position.
            double currentY = state.groundY + (40 - t);
            boss.m_6034_(boss.m_20185_(), currentY, boss.m_20189_());
            
            level.m_8767_(ParticleTypes.f_123745_, boss.m_20185_(), boss.m_20186_(), boss.m_20189_(), 10, 0.5, 2.0, 0.5, 0.1);
            level.m_8767_(ParticleTypes.f_123799_, boss.m_20185_(), boss.m_20186_(), boss.m_20189_(), 5, 1.0, 1.0, 1.0, 0.05);
            
            // Fires at t=5, 10, …, 35, seven times in all. Pitch rises with progress, so at t=20
            // it is 0.5+0.5=1.0.
            if (t % 5 == 0) {
                level.m_5594_(null, boss.m_20183_(), SoundEvents.f_11893_, SoundSource.HOSTILE, 1.0f, 0.5f + (float)progress);
            }

        } else if (t == 40) { // Impact (Landing)
            boss.setBossAction(4); // LAND
            boss.m_20242_(false);
            
            // Huge Impact Effects
            level.m_5594_(null, boss.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 2.0f, 0.7f);
            level.m_5594_(null, boss.m_20183_(), SoundEvents.f_12616_, SoundSource.HOSTILE, 2.0f, 0.5f);
            
            level.m_8767_(ParticleTypes.f_123812_, boss.m_20185_(), boss.m_20186_(), boss.m_20189_(), 5, 2.0, 0.1, 2.0, 0);
            level.m_8767_(ParticleTypes.f_123755_, boss.m_20185_(), boss.m_20186_(), boss.m_20189_(), 100, 4.0, 0.5, 4.0, 0.1); // Shockwave

        } else if (t > 40 && t < 100) { // Taunt / Cast (3 sec)
            // Runs for t=41 through 99 and reapplies action 5 on every one of those ticks.
            boss.setBossAction(5); // CAST/TAUNT
            
            // t==60 falls inside this range, so the burst plays exactly once.
            if (t == 60) {
                level.m_5594_(null, boss.m_20183_(), SoundEvents.f_12563_, SoundSource.HOSTILE, 2.0F, 0.5F);
                level.m_8767_(ParticleTypes.f_123747_, boss.m_20185_(), boss.m_20186_() + 2, boss.m_20189_(), 10, 0, 0, 0, 0);
            }
            
            // Spiral storm around
            double angle = t * 0.2;
            // The radius swings between 0.5 and 3.5 while the angle advances 0.2 radians per tick,
            // which traces the spiral.
            double dist = 2.0 + Math.sin(t * 0.1) * 1.5;
            level.m_8767_(ParticleTypes.f_123746_, boss.m_20185_() + Math.cos(angle) * dist, boss.m_20186_() + 1.5, boss.m_20189_() + Math.sin(angle) * dist, 2, 0.1, 0.1, 0.1, 0.02);

        } else if (t >= 120) { // Finish
            // Ticks 100 to 119 match no branch, so for that second nothing changes until this
            // branch finishes the sequence.
            boss.setBossAction(0); // IDLE
            boss.m_20331_(false); // Fight begins
            state.finished = true;
        }
    }

    private static void handleDeathSequence(ServerLevel level, ZombieKingEntity boss, ServerPlayer player, CinematicState state) {
        int t = state.ticks;

        // Covers t=1 through 59.
        if (t < 60) { // Flight Phase (3 sec)
            // Boss floats up slightly
            boss.setBossAction(6); // ENRAGE
            boss.m_20334_(0, 0.05, 0);
            
            // Plays at t=10, 20, 30, 40 and 50.
            if (t % 10 == 0) level.m_5594_(null, boss.m_20183_(), SoundEvents.f_12608_, SoundSource.HOSTILE, 1.5f, 0.4f);
            
            // Dark energy gathering
            level.m_8767_(ParticleTypes.f_123746_, boss.m_20185_(), boss.m_20186_() + 1.0, boss.m_20189_(), 5, 0.5, 1.0, 0.5, 0.1);
            level.m_8767_(ParticleTypes.f_123789_, boss.m_20185_(), boss.m_20186_() + 1.0, boss.m_20189_(), 10, 1.0, 2.0, 1.0, 0.1);
            
        } else if (t < 100) {
            boss.setBossAction(7); // DIE start
            
            // Rotating spiral closing in on the boss
            double angle = t * 0.5;
            // The radius shrinks as t grows: 8.0 at t=60 and 0.2 at t=99, so the particles close
            // in on the boss.
            double radius = (100 - t) * 0.2;
            level.m_8767_(ParticleTypes.f_123760_, boss.m_20185_() + Math.cos(angle) * radius, boss.m_20186_() + 1.0 + Math.sin(t * 0.3) * radius, boss.m_20189_() + Math.sin(angle) * radius, 5, 0, 0, 0, -0.1);
            
            // 99 is the last tick this branch handles. Because finished is set here, tick() drops
            // the entry, so removal and onBossDefeated happen only once.
            if (t == 99) {
                // Impact!
                level.m_5594_(null, boss.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 5.0F, 0.5F); // Louder
                level.m_5594_(null, boss.m_20183_(), SoundEvents.f_12556_, SoundSource.HOSTILE, 2.0f, 0.5f); // Impact sound
                level.m_8767_(ParticleTypes.f_123812_, boss.m_20185_(), boss.m_20186_() + 1.0, boss.m_20189_(), 20, 5.0, 5.0, 5.0, 0);
                level.m_8767_(ParticleTypes.f_123767_, boss.m_20185_(), boss.m_20186_() + 1.0, boss.m_20189_(), 500, 2.0, 2.0, 2.0, 0.5);
                
                // End Cinematic
                state.finished = true;
                boss.m_142687_(Entity.RemovalReason.KILLED);
                BossArenaManager.onBossDefeated(player);
            }
        }
    }
}
