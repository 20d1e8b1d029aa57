/*
 * Keeps three concurrent maps keyed by player UUID: the dialogue step, whether the player is in an
 * active conversation, and a stored position. setState keeps the talking set in step with the
 * state, and getState falls back to INITIAL_GREETING for players with no entry.
 */
package com.example.examplemod.dialogue;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

// Server-side dialogue state of each player, by UUID
public class DialogueManager {
    private static final Map<UUID, DialogueState> states = new ConcurrentHashMap<>();
    // Players talking to the assistant right now: from the greeting until Leave or the arena starts
    private static final Set<UUID> talking = ConcurrentHashMap.newKeySet();
    private static final Map<UUID, BlockPos> returnPositions = new ConcurrentHashMap<>();

    public static DialogueState getState(Player player) {
        return states.getOrDefault(player.m_20148_(), DialogueState.INITIAL_GREETING);
    }

    public static void setState(Player player, DialogueState state) {
        UUID uuid = player.m_20148_();
        states.put(uuid, state);
        // Only these three states change membership; every other state leaves the talking flag as
        // it was.
        if (state == DialogueState.INITIAL_GREETING) {
            talking.add(uuid);
        } else if (state == DialogueState.IN_BOSS_FIGHT || state == DialogueState.DIALOGUE_COMPLETE) {
            talking.remove(uuid);
        }
    }

    /**
     * Clears the step and the talking flag but keeps the return position, which
     * clearReturnPosition removes separately.
     */
    public static void reset(Player player) {
        states.remove(player.m_20148_());
        talking.remove(player.m_20148_());
    }

    public static boolean isInDialogue(Player player) {
        return talking.contains(player.m_20148_());
    }

    public static void setReturnPosition(Player player, BlockPos pos) {
        returnPositions.put(player.m_20148_(), pos);
    }

    public static BlockPos getReturnPosition(Player player) {
        return returnPositions.get(player.m_20148_());
    }

    public static void clearReturnPosition(Player player) {
        returnPositions.remove(player.m_20148_());
    }
}
