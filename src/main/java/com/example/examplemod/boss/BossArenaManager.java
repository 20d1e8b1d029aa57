/*
 * Builds a private boss arena high above each player, runs the fight against a ZombieKingEntity
 * there, and removes the arena when the fight ends. createArenaAndTeleport stores the player's
 * return spot, builds the arena, moves the player in and then spawns the boss after a delay
 * through scheduleTask. updateBossState receives the boss's health and troop flag, so a later
 * respawn can restore the boss to where it left off. Five static maps keyed by player UUID hold
 * the per-fight state, and the public checks treat an entry in playerArenas as "this player is
 * fighting". Victory, forfeit, running out of lives, disconnect and server stop each end the
 * fight, and all but the last remove the arena blocks and every map entry for that player.
 */
package com.example.examplemod.boss;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.dialogue.DialogueManager;
import com.example.examplemod.dialogue.DialogueState;
import com.example.examplemod.events.ModEvents;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class BossArenaManager {

    /**
     * Odd sizes give a true center column: 101 / 2 = 50, so the footprint runs from -50 to +50 on
     * each horizontal axis around the center.
     */
    private static final int ARENA_WIDTH = 101;
    private static final int ARENA_LENGTH = 101;
    /**
     * Walls run from y+1 to y+29 and the ceiling layer sits at y+30; deleteArena clears up to this
     * height inclusive.
     */
    private static final int ARENA_HEIGHT = 30;
    /**
     * Floor height of every arena, so with the two obsidian layers below and the ceiling above,
     * the structure spans y 198 to 230.
     */
    private static final int ARENA_Y = 200;

    /**
     * Arena center per player. A key here is what isInArena, isInBossFight and the death, respawn
     * and forfeit handlers use to decide whether the player is mid-fight, so every exit path
     * removes it.
     */
    private static final Map<UUID, BlockPos> playerArenas = new HashMap<>();
    /**
     * Entity id of the player's current boss, looked up with m_6815_ in the player's level to
     * discard it; replaced whenever a boss is spawned or kept after a respawn.
     */
    private static final Map<UUID, Integer> playerBossIds = new HashMap<>();

    // Track boss health for respawn
    private static final Map<UUID, Float> bossHealthState = new HashMap<>();
    /**
     * Whether the boss has already called its troops; passed to the respawn constructor together
     * with the saved health.
     */
    private static final Map<UUID, Boolean> bossTroopsSpawned = new HashMap<>();
    /**
     * Deaths so far in the current fight. A missing entry counts as zero, and because both
     * handlers stop at a count above 3, the fourth death ends the fight.
     */
    private static final Map<UUID, Integer> playerDeathCount = new HashMap<>(); // Track lives

    /**
     * Order matters here. The return spot is stored before the teleport so it holds the pre-fight
     * position, and the state maps are seeded before the boss exists so a respawn always finds a
     * health value.
     */
    public static void createArenaAndTeleport(ServerPlayer player) {
        ServerLevel level = player.m_284548_();

        DialogueManager.setReturnPosition(player, player.m_20183_());

        // The UUID hash picks a per-player location. Java's % keeps the sign, so coordinates range
        // from -999900 to 999900 in steps of 100. Example: hash 123456 gives 3456 * 100 = 345600.
        int arenaX = (player.m_20148_().hashCode() % 10000) * 100;
        // An arithmetic shift by 16 takes the upper bits of the hash, so Z is drawn from different
        // bits than X.
        int arenaZ = ((player.m_20148_().hashCode() >> 16) % 10000) * 100;
        BlockPos arenaCenter = new BlockPos(arenaX, ARENA_Y, arenaZ);

        playerArenas.put(player.m_20148_(), arenaCenter);

        // Initialize boss state
        bossHealthState.put(player.m_20148_(), 300.0f);
        // Both entries are seeded together, so onPlayerRespawn reads 300 health and no troops if
        // the boss dies before any updateBossState call.
        bossTroopsSpawned.put(player.m_20148_(), false);

        buildArena(level, arenaCenter);

        // Two blocks above the floor block. The boss is placed one above, so the player starts in
        // the same center column.
        BlockPos spawnPos = arenaCenter.m_6630_(2);
        player.m_6021_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5);

        DialogueManager.setState(player, DialogueState.IN_BOSS_FIGHT);

        // The boss appears 40 ticks later. The player reference is captured for the boss's
        // constructor and the entrance cinematic.
        scheduleTask(level, () -> spawnZombieKing(level, arenaCenter, player), 40);
    }

    /**
     * Delays an action by re-queuing one Runnable. Each run either lowers the counter and hands
     * itself to ModEvents.runNextTick, or, once the counter is zero, runs the action. A delay of 0
     * runs the action on the first executor pass, and a delay of 3 runs it after three hand-offs.
     * If the level has no server, the action is dropped without running.
     */
    private static void scheduleTask(ServerLevel level, Runnable action, int delayTicks) {
        if (level.m_7654_() == null) return;

        // A one-element array lets the anonymous Runnable change the count it captured.
        final int[] ticksRemaining = {delayTicks};

        level.m_7654_().execute(new Runnable() {
            @Override
            public void run() {
                if (ticksRemaining[0] > 0) {
                    ticksRemaining[0]--;
                    if (level.m_7654_() != null) {
                        // The counter is already decremented at this point. If the server is gone,
                        // the chain simply stops and the action never runs.
                        ModEvents.runNextTick(this);
                    }
                } else {
                    action.run();
                }
            }
        });
    }

    /**
     * Track boss health for respawning
     */
    public static void updateBossState(UUID playerUUID, float health, boolean troopsSpawned) {
        // Overwrites the previous values. These are read only by onPlayerRespawn, and only when no
        // boss remains near the arena.
        bossHealthState.put(playerUUID, health);
        bossTroopsSpawned.put(playerUUID, troopsSpawned);
    }

    /**
     * Death handling with lives system
     */
    public static void handleBossFightDeath(ServerPlayer player) {
        // Unlike onPlayerRespawn, this path needs only an arena entry, not the IN_BOSS_FIGHT
        // dialogue state.
        UUID uuid = player.m_20148_();

        // Check if player is still in boss fight
        if (!playerArenas.containsKey(uuid)) {
            return;
        }

        // Increment death count (lives system)
        int currentDeaths = playerDeathCount.getOrDefault(uuid, 0) + 1;
        // Example: the first death stores 1 and prints Attempt 1/3, and the third prints 3/3. The
        // fourth exceeds 3 and ends the fight, so the player gets three revivals.
        playerDeathCount.put(uuid, currentDeaths);

        // Check if player has run out of lives before healing
        if (currentDeaths > 3) {
            // Game over - no more lives
            player.m_213846_(Component.m_237113_("§c§lYOU HAVE RUN OUT OF LIVES!"));
            player.m_213846_(Component.m_237113_("§7The Zombie King has defeated you. Returning to your respawn point..."));

            // Store arena center before clearing
            BlockPos arenaCenter = playerArenas.get(uuid);

            // Kill boss before cleanup
            ServerLevel level = player.m_284548_();
            // The boss is discarded by id before the map entries are removed, because the id is
            // lost once cleanup runs.
            Integer bossId = playerBossIds.get(uuid);
            if (bossId != null) {
                Entity entity = level.m_6815_(bossId);
                if (entity != null) {
                    entity.m_146870_();
                }
            }

            // Clean up and teleport
            if (arenaCenter != null) {
                // deleteArena only schedules the clearing. The blocks disappear over the following
                // hand-offs, after the maps below are already empty.
                deleteArena(level, arenaCenter);
            }

            playerArenas.remove(uuid);
            playerBossIds.remove(uuid);
            bossHealthState.remove(uuid);
            bossTroopsSpawned.remove(uuid);
            playerDeathCount.remove(uuid);

            // This is the same dialogue state that forfeitBossFight sets.
            DialogueManager.setState(player, DialogueState.AFTER_DONT_UNDERESTIMATE);

            // The return position is read before it is cleared. If none was stored, the player
            // stays where they are.
            BlockPos returnPos = DialogueManager.getReturnPosition(player);
            if (returnPos != null) {
                player.m_6021_(returnPos.m_123341_() + 0.5, returnPos.m_123342_(), returnPos.m_123343_() + 0.5);
            }
            DialogueManager.clearReturnPosition(player);
        } else {
            // Still has lives - full heal and return to the arena
            player.m_21153_(player.m_21233_());
            // The restoring calls run before the teleport, so the player arrives back at the
            // center already healed.
            player.m_36324_().m_38705_(20);
            player.m_20095_();
            player.m_21219_();

            BlockPos arenaCenter = playerArenas.get(uuid);

            if (arenaCenter != null) {
                // Center column two blocks above the floor block, matching the original spawn
                // point.
                player.m_6021_(arenaCenter.m_123341_() + 0.5, arenaCenter.m_123342_() + 2, arenaCenter.m_123343_() + 0.5);
            }

            player.m_213846_(Component.m_237113_("§4§lAttempt " + currentDeaths + "/3"));
            player.m_213846_(Component.m_237113_("§7You have been revived! Keep fighting!"));
        }
    }

    /**
     * Respawn handling with lives system
     */
    public static void onPlayerRespawn(ServerPlayer player) {
        // Shares the lives rule of handleBossFightDeath, but also requires the IN_BOSS_FIGHT
        // dialogue state. On game over it leaves the player at the respawn point instead of
        // teleporting.
        UUID uuid = player.m_20148_();

        // Check if player is still in boss fight
        if (!playerArenas.containsKey(uuid)) {
            return;
        }

        // Check dialogue state too
        if (DialogueManager.getState(player) != DialogueState.IN_BOSS_FIGHT) {
            return;
        }

        // Increment death count
        int currentDeaths = playerDeathCount.getOrDefault(uuid, 0) + 1;
        // Same counting as the death handler: a count above 3 ends the fight.
        playerDeathCount.put(uuid, currentDeaths);

        // Check if player has run out of lives
        if (currentDeaths > 3) {
            // Game over - no more lives
            player.m_213846_(Component.m_237113_("§c§lYOU HAVE RUN OUT OF LIVES!"));
            player.m_213846_(Component.m_237113_("§7The Zombie King has defeated you. Returning to your respawn point..."));

            // Store arena center before clearing
            BlockPos arenaCenter = playerArenas.get(uuid);

            // Kill boss before cleanup
            ServerLevel level = player.m_284548_();
            // Cleanup mirrors handleBossFightDeath except for the teleport. The return position is
            // cleared unused, matching the message that the player stays at their respawn point.
            Integer bossId = playerBossIds.get(uuid);
            if (bossId != null) {
                Entity entity = level.m_6815_(bossId);
                if (entity != null) {
                    entity.m_146870_();
                }
            }

            // Clean up
            if (arenaCenter != null) {
                deleteArena(level, arenaCenter);
            }

            playerArenas.remove(uuid);
            playerBossIds.remove(uuid);
            bossHealthState.remove(uuid);
            bossTroopsSpawned.remove(uuid);
            playerDeathCount.remove(uuid);

            DialogueManager.clearReturnPosition(player);
            DialogueManager.setState(player, DialogueState.AFTER_DONT_UNDERESTIMATE);
            return;
        }

        player.m_213846_(Component.m_237113_("§4§lAttempt " + currentDeaths + "/3"));

        // Non-null here because containsKey passed above and no earlier step on this path removes
        // the entry.
        BlockPos arenaCenter = playerArenas.get(uuid);
        ServerLevel level = player.m_284548_();

        // Teleport to arena first
        player.m_6021_(arenaCenter.m_123341_() + 0.5, arenaCenter.m_123342_() + 2, arenaCenter.m_123343_() + 0.5);
        player.m_213846_(Component.m_237113_("§7Returning to the arena..."));

        // Wait 3 seconds, then check if boss exists
        scheduleTask(level, () -> {
            // Check if old boss still exists
            AABB arenaAABB = new AABB(arenaCenter).m_82400_(150);
            // The box is the center block inflated by 150 in every direction, wider than the
            // 101-block arena, so a boss that has moved past the walls is still found.
            List<ZombieKingEntity> existingBosses = level.m_45976_(ZombieKingEntity.class, arenaAABB);

            if (!existingBosses.isEmpty()) {
                // Keep the first boss, remove extras (safety measure)
                ZombieKingEntity keepBoss = existingBosses.get(0);
                // Every boss after the first is discarded, so only one stays tied to this player's
                // stored id.
                for (int i = 1; i < existingBosses.size(); i++) {
                    existingBosses.get(i).m_146870_();
                }

                // Update tracking
                playerBossIds.put(uuid, keepBoss.m_19879_());

                player.m_213846_(Component.m_237113_("§c§lThe battle continues!"));
                // Retargets the kept boss at the returning player.
                keepBoss.m_6710_(player);
            } else {
                // Boss is dead or missing - spawn ONE new with saved state
                float savedHealth = bossHealthState.getOrDefault(uuid, 300.0f);
                // Falls back to full 300 health and no troops when no state was recorded.
                boolean troopsSpawned = bossTroopsSpawned.getOrDefault(uuid, false);
                respawnZombieKing(level, arenaCenter, player, savedHealth, troopsSpawned);
            }
        }, 60); // 3 seconds (60 ticks)
    }

    /**
     * Spawns one block above the floor block at the center and records the boss's id before
     * handing it to the entrance cinematic.
     */
    private static void spawnZombieKing(ServerLevel level, BlockPos center, ServerPlayer player) {
        ZombieKingEntity boss = new ZombieKingEntity(level, player);
        boss.m_6034_(center.m_123341_() + 0.5, center.m_123342_() + 1, center.m_123343_() + 0.5);
        level.m_7967_(boss);
        // The id is stored right after the boss is added, so forfeit, disconnect and game over can
        // find and discard it.
        playerBossIds.put(player.m_20148_(), boss.m_19879_());

        // Start entrance cinematic
        BossCinematicController.startCinematic(BossCinematicController.CinematicType.ENTRANCE, boss, player);
    }

    /**
     * Respawn boss with saved health state
     */
    private static void respawnZombieKing(ServerLevel level, BlockPos center, ServerPlayer player,
                                          float health, boolean troopsSpawned) {
        // Create boss with saved health state
        ZombieKingEntity boss = new ZombieKingEntity(level, player, health, troopsSpawned);
        // Same placement as spawnZombieKing, but the four-argument constructor carries the saved
        // health and troop flag.
        boss.m_6034_(center.m_123341_() + 0.5, center.m_123342_() + 1, center.m_123343_() + 0.5);
        level.m_7967_(boss);
        playerBossIds.put(player.m_20148_(), boss.m_19879_());

        player.m_213846_(Component.m_237113_("§4§l⚔ THE ZOMBIE KING RETURNS! ⚔"));

        // Show health percentage
        if (health < 300.0f) {
            // The cast truncates. Example: 150 health gives 50%, and 299.9 gives 99.97, which
            // becomes 99%.
            int healthPercent = (int) ((health / 300.0f) * 100);
            player.m_213846_(Component.m_237113_("§7Boss Health: §c" + healthPercent + "%"));
        }
    }

    /**
     * Ends the fight on a win. No containsKey check is made, so a null arena center just skips the
     * block removal.
     */
    public static void onBossDefeated(ServerPlayer player) {
        UUID uuid = player.m_20148_();
        ServerLevel level = player.m_284548_();
        // Read before the maps are cleared below.
        BlockPos arenaCenter = playerArenas.get(uuid);

        // Teleport back immediately
        BlockPos returnPos = DialogueManager.getReturnPosition(player);
        if (returnPos != null) {
            player.m_6021_(returnPos.m_123341_() + 0.5, returnPos.m_123342_(), returnPos.m_123343_() + 0.5);
            DialogueManager.clearReturnPosition(player);
        }

        // Delete arena
        if (arenaCenter != null) {
            deleteArena(level, arenaCenter);
        }

        // Clean up all tracking
        playerArenas.remove(uuid);
        playerBossIds.remove(uuid);
        bossHealthState.remove(uuid);
        bossTroopsSpawned.remove(uuid);
        playerDeathCount.remove(uuid);

        // DIALOGUE_COMPLETE marks the win; the forfeit and out-of-lives exits set
        // AFTER_DONT_UNDERESTIMATE instead.
        DialogueManager.setState(player, DialogueState.DIALOGUE_COMPLETE);

        // Enchantler reward
        giveEnchantlerReward(player, level);

        // Victory message
        player.m_213846_(Component.m_237113_(""));
        // The blank messages before and after frame the banner in chat.
        player.m_213846_(Component.m_237113_("§6§l★ VICTORY! ★"));
        player.m_213846_(Component.m_237113_("§aYou have defeated the Zombie King!"));
        player.m_213846_(Component.m_237113_(""));
    }

    /**
     * Applies the Enchantler enchantment to the player's FruxForger, giving a new one if none is found
     */
    private static void giveEnchantlerReward(ServerPlayer player, ServerLevel level) {
        // The empty stack marks "not found". The slot index of -1 later decides whether the item
        // must be added to the inventory.
        ItemStack fruxForger = ItemStack.f_41583_;
        int fruxForgerSlot = -1;

        // Try to find FruxForger in inventory
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            // Compares item types only, so the first FruxForger in slot order is chosen, whether
            // or not it is already enchanted.
            if (stack.m_41720_() == ExampleMod.FRUX_FORGER.get()) {
                fruxForger = stack;
                fruxForgerSlot = i;
                break;
            }
        }

        // If no FruxForger found, give new one
        if (fruxForger.m_41619_()) {
            // Created outside the inventory and handed to the player only after the enchantment is
            // applied.
            fruxForger = new ItemStack(ExampleMod.FRUX_FORGER.get());
            player.m_213846_(Component.m_237113_("§d✦ You received a FruxForger with the Enchantler enchantment! ✦"));
        } else {
            player.m_213846_(Component.m_237113_("§d✦ Your FruxForger has been blessed with the Enchantler enchantment! ✦"));
        }

        try {
            Enchantment enchantler = ExampleMod.ENCHANTLER.get();
            if (enchantler != null) {
                // Level 1 is added whether the stack was found or newly made. Only a new stack
                // (slot -1) is inserted, and one that does not fit is dropped.
                fruxForger.m_41663_(enchantler, 1);

                // If it's a new item, add to inventory
                if (fruxForgerSlot == -1 && !player.m_150109_().m_36054_(fruxForger)) {
                    player.m_36176_(fruxForger, false); // no room: dropped at the player's feet
                }

                // Play special effects
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_12496_, SoundSource.PLAYERS, 1.0f, 1.0f);
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0f, 0.5f);

                player.m_213846_(Component.m_237113_(""));
                player.m_213846_(Component.m_237113_("§d§l=== ENCHANTLER OBTAINED ==="));
                player.m_213846_(Component.m_237113_("§7Each hit randomly activates a sword enchantment:"));
                player.m_213846_(Component.m_237113_("§c⚔ Sharpness §7| §e☀ Smite §7| §2🕷 Bane of Arthropods"));
                player.m_213846_(Component.m_237113_("§b💨 Knockback §7| §6🔥 Fire Aspect §7| §a💰 Looting"));
                player.m_213846_(Component.m_237113_("§d🌀 Sweeping Edge"));
                player.m_213846_(Component.m_237113_(""));
                player.m_213846_(Component.m_237113_("§8Note: Enchantler can ONLY be applied to FruxForger!"));
            } else {
                player.m_213846_(Component.m_237113_("§cError: Enchantler enchantment not found!"));
            }
        } catch (Exception e) {
            // Any exception from the lookup or the enchanting is reported to the player and
            // printed. The method returns normally, so onBossDefeated still sends its victory
            // lines.
            player.m_213846_(Component.m_237113_("§cError applying Enchantler enchantment!"));
            e.printStackTrace();
        }
    }

    /**
     * Player-chosen exit. It does nothing unless an arena is recorded; otherwise it removes the
     * boss, returns the player, clears the arena and empties every map entry.
     */
    public static void forfeitBossFight(ServerPlayer player) {
        UUID uuid = player.m_20148_();
        if (!playerArenas.containsKey(uuid)) return;

        BlockPos arenaCenter = playerArenas.get(uuid);
        ServerLevel level = player.m_284548_();

        // Remove boss
        Integer bossId = playerBossIds.get(uuid);
        if (bossId != null) {
            Entity entity = level.m_6815_(bossId);
            if (entity != null) {
                entity.m_146870_();
            }
        }

        // Teleport immediately
        BlockPos returnPos = DialogueManager.getReturnPosition(player);
        if (returnPos != null) {
            player.m_6021_(returnPos.m_123341_() + 0.5, returnPos.m_123342_(), returnPos.m_123343_() + 0.5);
            DialogueManager.clearReturnPosition(player);
        }

        // Delete arena
        if (arenaCenter != null) {
            deleteArena(level, arenaCenter);
        }

        // Clean up all tracking
        playerArenas.remove(uuid);
        playerBossIds.remove(uuid);
        bossHealthState.remove(uuid);
        bossTroopsSpawned.remove(uuid);
        playerDeathCount.remove(uuid);

        DialogueManager.setState(player, DialogueState.AFTER_DONT_UNDERESTIMATE);

        player.m_213846_(Component.m_237113_("§cYou have fled from the Zombie King..."));
        player.m_213846_(Component.m_237113_("§7Return to the King's Assistant to try again."));
    }

    /**
     * Clears the arena in 11 slices: xIdx runs -50, -40, ... 50, and each slice waits (xIdx + 50)
     * / 10 hand-offs. The slice at -50 runs first with delay 0 and the one at 50 runs last with
     * delay 10. The last slice has a single column, because x <= halfW cuts it off.
     */
    private static void deleteArena(ServerLevel level, BlockPos center) {
        int halfW = ARENA_WIDTH / 2;
        int halfL = ARENA_LENGTH / 2;
        final int CHUNK_SIZE = 10;

        // Clear the arena in slices of CHUNK_SIZE columns, one slice per tick
        for (int xIdx = -halfW; xIdx <= halfW; xIdx += CHUNK_SIZE) {
            final int startX = xIdx;
            int delay = (xIdx + halfW) / CHUNK_SIZE;
            scheduleTask(level, () -> {
                BlockState air = Blocks.f_50016_.m_49966_();
                for (int x = startX; x < startX + CHUNK_SIZE && x <= halfW; x++) {
                    for (int z = -halfL; z <= halfL; z++) {
                        // Each column is cleared from two blocks below the floor up to
                        // ARENA_HEIGHT, covering every layer buildArena places. Flag 2 is used
                        // here, while buildArena uses 3.
                        BlockPos pos = center.m_7918_(x, 0, z);
                        level.m_7731_(pos, air, 2);
                        level.m_7731_(pos.m_7495_(), air, 2);
                        level.m_7731_(pos.m_6625_(2), air, 2);
                        for (int y = 1; y <= ARENA_HEIGHT; y++) {
                            level.m_7731_(pos.m_6630_(y), air, 2);
                        }
                    }
                }
            }, delay);
        }
    }

    /**
     * Places every block synchronously in one call. Later stages overwrite earlier ones, so the
     * floor lights and beacon pyramids replace floor blocks, and the pillars fill space the floor
     * pass just cleared.
     */
    private static void buildArena(ServerLevel level, BlockPos center) {
        int halfW = ARENA_WIDTH / 2;
        int halfL = ARENA_LENGTH / 2;

        BlockState obsidian = Blocks.f_50080_.m_49966_();
        BlockState deepslate = Blocks.f_152589_.m_49966_();
        BlockState deepslateTile = Blocks.f_152559_.m_49966_();
        BlockState blackstone = Blocks.f_50735_.m_49966_();
        BlockState air = Blocks.f_50016_.m_49966_();
        BlockState lava = Blocks.f_49991_.m_49966_();
        BlockState glowstone = Blocks.f_50141_.m_49966_();
        BlockState chain = Blocks.f_50184_.m_49966_();
        BlockState lantern = Blocks.f_50682_.m_49966_();
        BlockState redGlass = Blocks.f_50214_.m_49966_();
        BlockState blackGlass = Blocks.f_50215_.m_49966_();
        BlockState goldBlock = Blocks.f_50074_.m_49966_();
        BlockState netherBricks = Blocks.f_50452_.m_49966_();
        BlockState cryingObsidian = Blocks.f_50723_.m_49966_();

        final int BLOCK_FLAGS = 3;

        // Build floor
        for (int x = -halfW; x <= halfW; x++) {
            for (int z = -halfL; z <= halfL; z++) {
                BlockPos pos = center.m_7918_(x, 0, z);
                // Euclidean distance on the grid selects concentric rings; the corners reach about
                // 70.7.
                double distFromCenter = Math.sqrt(x * x + z * z);

                // Decide floor block based on position
                boolean isEdge = (Math.abs(x) == halfW || Math.abs(z) == halfL);

                // Ring order is the outer edge first, then crying obsidian under 10, gold under 15
                // and nether bricks under 22.
                if (isEdge) {
                    level.m_7731_(pos, obsidian, BLOCK_FLAGS);
                } else if (distFromCenter < 10) {
                    level.m_7731_(pos, cryingObsidian, BLOCK_FLAGS);
                } else if (distFromCenter < 15) {
                    level.m_7731_(pos, goldBlock, BLOCK_FLAGS);
                } else if (distFromCenter < 22) {
                    level.m_7731_(pos, netherBricks, BLOCK_FLAGS);
                } else if (((int) distFromCenter % 10) < 2) {
                    // Beyond 22, whole distances 30-31, 40-41, 50-51, 60-61 and 70 become gold
                    // bands. All other cells form a checkerboard.
                    level.m_7731_(pos, goldBlock, BLOCK_FLAGS);
                } else {
                    if ((x + z) % 2 == 0) {
                        // (x + z) % 2 is 0 for even sums and 1 or -1 for odd ones, so the two
                        // deepslate kinds alternate on both sides of the center.
                        level.m_7731_(pos, deepslate, BLOCK_FLAGS);
                    } else {
                        level.m_7731_(pos, deepslateTile, BLOCK_FLAGS);
                    }
                }

                // Clear air
                for (int y = 1; y < ARENA_HEIGHT; y++) {
                    // Clears y+1 through y+29, so the interior is open even where terrain stood.
                    level.m_7731_(pos.m_6630_(y), air, BLOCK_FLAGS);
                }
                // At the ceiling layer, the inner 93 by 93 area (|x| and |z| below 47) stays open
                // and the outer four-block rim becomes black glass.
                if (Math.abs(x) < halfW - 3 && Math.abs(z) < halfL - 3) {
                    level.m_7731_(pos.m_6630_(ARENA_HEIGHT), air, BLOCK_FLAGS);
                } else {
                    level.m_7731_(pos.m_6630_(ARENA_HEIGHT), blackGlass, BLOCK_FLAGS);
                }
                // Two obsidian layers sit under the whole floor.
                level.m_7731_(pos.m_7495_(), obsidian, BLOCK_FLAGS);
                level.m_7731_(pos.m_6625_(2), obsidian, BLOCK_FLAGS);
            }
        }

        // Build walls
        for (int y = 1; y < ARENA_HEIGHT; y++) {
            // North/South walls
            for (int x = -halfW; x <= halfW; x++) {
                // Blackstone goes at every tenth column and along the bottom and top rows, red
                // glass elsewhere. x % 10 is 0 for negatives too, so both -50 and 50 get
                // blackstone.
                if ((x % 10 == 0) || y == 1 || y == ARENA_HEIGHT - 1) {
                    level.m_7731_(center.m_7918_(x, y, -halfL), blackstone, BLOCK_FLAGS);
                    level.m_7731_(center.m_7918_(x, y, halfL), blackstone, BLOCK_FLAGS);
                } else {
                    level.m_7731_(center.m_7918_(x, y, -halfL), redGlass, BLOCK_FLAGS);
                    level.m_7731_(center.m_7918_(x, y, halfL), redGlass, BLOCK_FLAGS);
                }
            }

            // West/East walls
            for (int z = -halfL; z <= halfL; z++) {
                if ((z % 10 == 0) || y == 1 || y == ARENA_HEIGHT - 1) {
                    level.m_7731_(center.m_7918_(-halfW, y, z), blackstone, BLOCK_FLAGS);
                    level.m_7731_(center.m_7918_(halfW, y, z), blackstone, BLOCK_FLAGS);
                } else {
                    level.m_7731_(center.m_7918_(-halfW, y, z), redGlass, BLOCK_FLAGS);
                    level.m_7731_(center.m_7918_(halfW, y, z), redGlass, BLOCK_FLAGS);
                }
            }
        }

        // Pillars
        int[] corners = {-halfW + 5, halfW - 5};
        // The corner offsets are -45 and 45, giving four pillars five blocks in from each wall.
        for (int cx : corners) {
            for (int cz : corners) {
                BlockPos base = center.m_7918_(cx, 0, cz);

                // 3x3 pillars
                for (int px = -1; px <= 1; px++) {
                    for (int pz = -1; pz <= 1; pz++) {
                        // Each pillar is a 3 by 3 obsidian shaft 15 high, capped at heights 16 and
                        // 17 by single blocks.
                        for (int y = 1; y <= 15; y++) {
                            level.m_7731_(base.m_7918_(px, y, pz), obsidian, BLOCK_FLAGS);
                        }
                    }
                }

                level.m_7731_(base.m_6630_(16), cryingObsidian, BLOCK_FLAGS);
                level.m_7731_(base.m_6630_(17), Blocks.f_50183_.m_49966_(), BLOCK_FLAGS);
            }
        }

        // Chains with lanterns
        for (int x = -halfW + 15; x <= halfW - 15; x += 15) {
            // x and z take -35, -20, -5, 10 and 25 (the next value, 40, passes 35), giving 25
            // hangers: chains at y+29 to y+27 and a lantern at y+26.
            for (int z = -halfL + 15; z <= halfL - 15; z += 15) {
                BlockPos chainPos = center.m_7918_(x, 29, z);
                level.m_7731_(chainPos, chain, BLOCK_FLAGS);
                level.m_7731_(chainPos.m_7495_(), chain, BLOCK_FLAGS);
                level.m_7731_(chainPos.m_6625_(2), chain, BLOCK_FLAGS);
                level.m_7731_(chainPos.m_6625_(3), lantern, BLOCK_FLAGS);
            }
        }

        // Floor lighting
        for (int x = -halfW + 8; x <= halfW - 8; x += 12) {
            // Steps of 12 from -42 give eight values per axis, so 64 glowstone blocks are set into
            // the floor.
            for (int z = -halfL + 8; z <= halfL - 8; z += 12) {
                level.m_7731_(center.m_7918_(x, 0, z), glowstone, BLOCK_FLAGS);
            }
        }

        // Beacons on the four axes
        int beaconDist = 35;
        // Each spot is 35 from the center on an axis, inside the 50-block walls and outside the
        // nether brick ring.
        int[][] beaconPositions = {
                {beaconDist, 0}, {-beaconDist, 0}, {0, beaconDist}, {0, -beaconDist}
        };

        for (int[] pos : beaconPositions) {
            BlockPos beaconBase = center.m_7918_(pos[0], 0, pos[1]);

            // Build pyramid
            for (int layer = 0; layer < 4; layer++) {
                // Layers 0 to 3 have half-widths 4, 3, 2 and 1, giving 9x9, 7x7, 5x5 and 3x3 gold.
                // Layer 0 replaces the floor there, and the top block sits at height 4.
                int size = 4 - layer;
                for (int bx = -size; bx <= size; bx++) {
                    for (int bz = -size; bz <= size; bz++) {
                        level.m_7731_(beaconBase.m_7918_(bx, layer, bz), goldBlock, BLOCK_FLAGS);
                    }
                }
            }

            level.m_7731_(beaconBase.m_6630_(4), Blocks.f_50701_.m_49966_(), BLOCK_FLAGS);
        }
    }

    /**
     * Returns null when the player has no active fight.
     */
    public static BlockPos getArenaCenter(ServerPlayer player) {
        return playerArenas.get(player.m_20148_());
    }

    /**
     * isInArena and isInBossFight test the same map; one takes the player and the other just a
     * UUID.
     */
    public static boolean isInArena(ServerPlayer player) {
        return playerArenas.containsKey(player.m_20148_());
    }

    public static boolean isInBossFight(UUID playerUUID) {
        return playerArenas.containsKey(playerUUID);
    }

    /**
     * Null when no boss has been recorded for the player.
     */
    public static Integer getCurrentBossId(UUID playerUUID) {
        return playerBossIds.get(playerUUID);
    }

    /**
     * Runs the cleanup without a containsKey guard. Each step skips itself when its entry is
     * missing, so a player with no fight only causes map lookups. The dialogue state and return
     * position are left untouched.
     */
    public static void onPlayerDisconnect(ServerPlayer player) {
        UUID uuid = player.m_20148_();
        BlockPos arenaCenter = playerArenas.get(uuid);
        ServerLevel level = player.m_284548_();

        Integer bossId = playerBossIds.get(uuid);
        if (bossId != null) {
            Entity entity = level.m_6815_(bossId);
            if (entity != null) {
                entity.m_146870_();
            }
            // Removed only inside the branch, which has the same effect, since a missing key has
            // nothing to remove.
            playerBossIds.remove(uuid);
        }

        if (arenaCenter != null) {
            deleteArena(level, arenaCenter);
        }
        playerArenas.remove(uuid);

        // Clean up all tracking
        bossHealthState.remove(uuid);
        bossTroopsSpawned.remove(uuid);
        playerDeathCount.remove(uuid);
    }

    /**
     * Only empties the maps; no arena blocks are removed and no boss is discarded here.
     */
    public static void onServerStopping(MinecraftServer server) {
        playerArenas.clear();
        playerBossIds.clear();
        bossHealthState.clear();
        bossTroopsSpawned.clear();
        playerDeathCount.clear();
    }
}
