/*
 * Handles Forge game events for the quest. Players who die during a boss fight are handed to
 * BossArenaManager instead of dying. Zombies named "King's Assistant" take no damage or knockback,
 * and start a timed dialogue when right-clicked. Weapons carrying the Enchantler or crazy_strike
 * enchantments add extra effects on hit, and the King's Quest Book is given on login and kept from
 * being dropped. Timed dialogue steps pass through a shared queue of Runnables that the
 * server-tick handler drains once per tick; the same handler keeps each assistant in
 * playerToZombieMap facing its player until DialogueManager reports the dialogue over.
 */
package com.example.examplemod.events;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.boss.BossArenaManager;
import com.example.examplemod.dialogue.DialogueManager;
import com.example.examplemod.dialogue.DialogueState;
import com.example.examplemod.items.KingsQuestBook;
import com.example.examplemod.network.ModNetworking;
import com.example.examplemod.network.ShowDialogueOptionsPacket;
import com.example.examplemod.network.StartDialoguePacket;
import com.example.examplemod.network.ZombieSpeakPacket;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "zombiekingsquest", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {
    /**
     * These ids are used only as keys for the switch in applyRandomEnchantmentEffect, which picks
     * one uniformly; they are never looked up in a registry, so an id without a matching case
     * there would give only the sound and particles.
     */
    private static final String[] SWORD_ENCHANTMENTS = {
        "minecraft:sharpness",
        "minecraft:smite",
        "minecraft:bane_of_arthropods",
        "minecraft:knockback",
        "minecraft:fire_aspect",
        "minecraft:looting",
        "minecraft:sweeping"
    };
    private static final Random random = new Random();
    // Set while an Enchantler effect deals its own hits, so that they roll no effects of their own
    private static boolean applyingEnchantler = false;
    
    /**
     * Maps a player's UUID to the entity id of the assistant that player is talking to; filled on
     * interaction, read and pruned every server tick, and removed for a player on logout.
     */
    private static final Map<UUID, Integer> playerToZombieMap = new ConcurrentHashMap<>();
    
    // Delayed tasks step once per server tick from here: what a server task queues runs before the next tick
    private static final List<Runnable> nextTickTasks = new ArrayList<>();
    
    /**
     * Tasks queued here run at the end of the next server tick, after those already queued;
     * scheduleServerTask re-queues itself through here once per tick to count down its delay.
     */
    public static void runNextTick(Runnable task) {
        nextTickTasks.add(task);
    }
    
    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        // The task list is static, so without clearing it, queued countdowns from a stopped server
        // would still run on the next server started in the same process.
        nextTickTasks.clear();
    }
    
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
                // Cancelling the death event keeps the player from dying normally;
                // BossArenaManager then decides what happens to a player who falls during a boss
                // fight.
                if (BossArenaManager.isInBossFight(player.m_20148_())) {
                    event.setCanceled(true);
                    BossArenaManager.handleBossFightDeath(player);
                }
        }
    }
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // Respawns are forwarded for every ServerPlayer, not only for those who were in a boss
        // fight.
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            BossArenaManager.onPlayerRespawn(serverPlayer);
        }
    }
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        Player player = event.getEntity();
        UUID playerUUID = player.m_20148_();
        // Clears this player's assistant mapping and dialogue state and informs the arena manager,
        // so a later login starts with no dialogue carried over.
        playerToZombieMap.remove(playerUUID);
        DialogueManager.reset(player);
        if (player instanceof ServerPlayer serverPlayer) {
            BossArenaManager.onPlayerDisconnect(serverPlayer);
        }
    }
    
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // The handler fires in both phases; acting only in END keeps each queued countdown to one
        // step per tick.
        if (event.phase != TickEvent.Phase.END) return;
        
        // The queue is copied and cleared before running, so a task that re-queues itself lands in
        // the fresh list and runs next tick instead of again in this loop, which would also change
        // the list while it is iterated.
        List<Runnable> dueTasks = new ArrayList<>(nextTickTasks);
        nextTickTasks.clear();
        dueTasks.forEach(Runnable::run);
        
        // Keep each talking assistant turned towards its player; drop entries whose dialogue has ended
        Iterator<Map.Entry<UUID, Integer>> iterator = playerToZombieMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, Integer> entry = iterator.next();
            UUID playerUUID = entry.getKey();
            int zombieId = entry.getValue();
            
            // An entry survives only if its player is found in some level and is still in
            // dialogue; when no level holds the player, found stays false and the entry is dropped
            // below.
            boolean found = false;
            for (ServerLevel level : event.getServer().m_129785_()) {
                Player player = level.m_46003_(playerUUID);
                if (player == null) continue;
                
                found = true;
                
                if (!DialogueManager.isInDialogue(player)) {
                    iterator.remove();
                    break;
                }
                
                // The stored id is looked up only in the level where the player was found; a
                // missing or non-zombie entity is skipped, but the entry stays for the next tick.
                Entity entity = level.m_6815_(zombieId);
                if (entity instanceof Zombie zombie) {
                    double dx = player.m_20185_() - zombie.m_20185_();
                    double dz = player.m_20189_() - zombie.m_20189_();
                    // Yaw points from the zombie towards the player: with the player one block in
                    // +x (dx=1, dz=0), atan2(-1, 0) gives -90 degrees, and one block in +z gives
                    // 0. The same value is written to four rotation members.
                    float targetYaw = (float) (Math.atan2(-dx, dz) * (180.0 / Math.PI));
                    
                    zombie.m_146922_(targetYaw);
                    zombie.f_19859_ = targetYaw;
                    zombie.m_5618_(targetYaw);
                    zombie.m_5616_(targetYaw);
                }
                
                break;
            }
            
            if (!found) {
                iterator.remove();
            }
        }
    }


    /**
     * Highest priority lets the assistant check and the enchantment effects run before
     * lower-priority handlers see the damage.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onZombieDamage(LivingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity instanceof Zombie zombie) {
            Component name = zombie.m_7770_();
            // Assistants are recognised only by a custom name containing "King's Assistant", so
            // any zombie named that way is immune to damage from every source.
            if (name != null && name.getString().contains("King's Assistant")) {
                event.setCanceled(true);
                return;
            }
        }
        
        // Effects need a Player as the source's entity and a server level. While
        // applyingEnchantler is set, every nested hit returns here, so neither Enchantler nor
        // crazy_strike fires again from inside an effect.
        if (applyingEnchantler || !(event.getSource().m_7639_() instanceof Player player)) return;
        if (!(player.m_9236_() instanceof ServerLevel level)) return;
        ItemStack weapon = player.m_21205_();
        
        Enchantment enchantler = ExampleMod.ENCHANTLER.get();
        if (enchantler != null) {
            // Any Enchantler level above zero triggers the same single random effect; the weapon's
            // level does not scale it.
            int enchantlerLevel = EnchantmentHelper.m_44843_(enchantler, weapon);
            if (enchantlerLevel > 0) {
                applyingEnchantler = true;
                // The finally block clears the flag even if an effect throws; a flag left set
                // would switch off both enchantments for every later hit.
                try {
                    applyRandomEnchantmentEffect(level, player, event.getEntity(), weapon);
                } finally {
                    applyingEnchantler = false;
                }
            }
        }
        
        // Looked up by id on each hit; if nothing is registered under that id, the lookup gives
        // null and this part is skipped.
        Enchantment crazyStrike = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("zombiekingsquest", "crazy_strike"));
        if (crazyStrike != null) {
            int crazyStrikeLevel = EnchantmentHelper.m_44843_(crazyStrike, weapon);
            if (crazyStrikeLevel > 0) {
                LivingEntity target = event.getEntity();
                // The bolt is placed at the target's position. If creating it gives null, only the
                // bolt is skipped; m_20254_(5) on the target still runs.
                LightningBolt lightning = EntityType.f_20465_.m_20615_(level);
                if (lightning != null) {
                    lightning.m_6027_(target.m_20185_(), target.m_20186_(), target.m_20189_());
                    level.m_7967_(lightning);
                }
                target.m_20254_(5);
            }
        }
    }

    /**
     * Picks a level from 1 to 3 independently of the weapon and plays a sound at the player. It
     * scatters ten particle bursts of three around the target, within 0.75 blocks sideways and 0
     * to 2 blocks up, then applies the chosen effect and reports it through sendEnchantlerMessage.
     */
    private static void applyRandomEnchantmentEffect(ServerLevel level, Player player, LivingEntity target, ItemStack weapon) {
        String selectedEnchant = SWORD_ENCHANTMENTS[random.nextInt(SWORD_ENCHANTMENTS.length)];
        int effectLevel = 1 + random.nextInt(3);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 0.5f, 1.5f + (random.nextFloat() * 0.5f));
        for (int i = 0; i < 10; i++) {
            double px = target.m_20185_() + (random.nextDouble() - 0.5) * 1.5;
            double py = target.m_20186_() + random.nextDouble() * 2.0;
            double pz = target.m_20189_() + (random.nextDouble() - 0.5) * 1.5;
            level.m_8767_(ParticleTypes.f_123809_, px, py, pz, 3, 0.1, 0.1, 0.1, 0.1);
        }
        switch (selectedEnchant) {
            case "minecraft:sharpness" -> {
                // Bonus grows by 1.5 per level, so level 3 adds 4.5 as a separate hit attributed
                // to the player.
                float bonusDamage = 1.5f * effectLevel;
                target.m_6469_(level.m_269111_().m_269075_(player), bonusDamage);
                sendEnchantlerMessage(player, "§c⚔ Sharpness " + toRoman(effectLevel) + "§7 activated!");
            }
            case "minecraft:smite" -> {
                // Only targets for which m_21222_() is true take the 2.5-per-level bonus; others
                // get only the no-effect message.
                if (target.m_21222_()) {
                    float bonusDamage = 2.5f * effectLevel;
                    target.m_6469_(level.m_269111_().m_269075_(player), bonusDamage);
                    sendEnchantlerMessage(player, "§e☀ Smite " + toRoman(effectLevel) + "§7 activated!");
                } else {
                    sendEnchantlerMessage(player, "§8☀ Smite " + toRoman(effectLevel) + "§7 (no effect on living)");
                }
            }
            case "minecraft:bane_of_arthropods" -> {
                // Applies only when the target's m_6336_() equals MobType.f_21642_. The effect
                // lasts 20 ticks per level with amplifier level minus 1, so level 2 gives 40 ticks
                // at amplifier 1.
                if (target.m_6336_() == MobType.f_21642_) {
                    float bonusDamage = 2.5f * effectLevel;
                    target.m_6469_(level.m_269111_().m_269075_(player), bonusDamage);
                    target.m_7292_(new MobEffectInstance(
                        MobEffects.f_19597_, 20 * effectLevel, effectLevel - 1));
                    sendEnchantlerMessage(player, "§2🕷 Bane of Arthropods " + toRoman(effectLevel) + "§7 activated!");
                } else {
                    sendEnchantlerMessage(player, "§8🕷 Bane of Arthropods " + toRoman(effectLevel) + "§7 (no effect)");
                }
            }
            case "minecraft:knockback" -> {
                // Strength is 0.5 plus 0.3 per level (level 3 gives 1.4), applied along the unit
                // vector from player to target, plus a fixed 0.3 upward. When both share x and z,
                // dx and dz are already 0, so only the upward part applies.
                double kbStrength = 0.5 + (effectLevel * 0.3);
                double dx = target.m_20185_() - player.m_20185_();
                double dz = target.m_20189_() - player.m_20189_();
                double dist = Math.sqrt(dx * dx + dz * dz);
                if (dist > 0) {
                    dx /= dist;
                    dz /= dist;
                }
                target.m_20256_(target.m_20184_().m_82520_(dx * kbStrength, 0.3, dz * kbStrength));
                target.f_19812_ = true;
                sendEnchantlerMessage(player, "§b💨 Knockback " + toRoman(effectLevel) + "§7 activated!");
            }
            case "minecraft:fire_aspect" -> {
                // Uses 80 ticks per level divided by 20: level 2 gives 160 ticks, so 8 is passed
                // to m_20254_.
                int fireTicks = 80 * effectLevel;
                target.m_20254_(fireTicks / 20);
                sendEnchantlerMessage(player, "§6🔥 Fire Aspect " + toRoman(effectLevel) + "§7 activated!");
            }
            case "minecraft:looting" -> {
                // Looting here only shows particles and a message; this code changes nothing else
                // about the target.
                level.m_8767_(ParticleTypes.f_123748_, target.m_20185_(), target.m_20186_() + 1, target.m_20189_(), 5, 0.5, 0.5, 0.5, 0);
                sendEnchantlerMessage(player, "§a💰 Looting " + toRoman(effectLevel) + "§7 activated!");
            }
            case "minecraft:sweeping" -> {
                // Deals 1 plus 0.5 per level (level 2 gives 2.0) to each living entity inside the
                // target's box grown by 2 blocks on every side. The player, the target, and any
                // entity failing m_6084_() are excluded.
                float sweepDamage = 1.0f + (effectLevel * 0.5f);
                List<LivingEntity> nearbyEntities = level.m_6443_(LivingEntity.class, 
                    target.m_20191_().m_82400_(2.0D), 
                    e -> e != player && e != target && e.m_6084_());
                
                for (LivingEntity nearby : nearbyEntities) {
                    nearby.m_6469_(level.m_269111_().m_269075_(player), sweepDamage);
                }
                
                if (!nearbyEntities.isEmpty()) {
                    sendEnchantlerMessage(player, "§d🌀 Sweeping Edge " + toRoman(effectLevel) + "§7 hit " + nearbyEntities.size() + " enemies!");
                } else {
                    sendEnchantlerMessage(player, "§d🌀 Sweeping Edge " + toRoman(effectLevel) + "§7 activated!");
                }
            }
        }
    }

    private static void sendEnchantlerMessage(Player player, String message) {
        // Every Enchantler message passes through here, so each carries the same [Enchantler]
        // prefix.
        player.m_5661_(Component.m_237113_("§d[Enchantler] " + message), true);
    }

    private static String toRoman(int num) {
        // Covers 1 to 5. Levels rolled here reach only 3, and anything outside that range falls
        // back to plain digits, so 6 becomes "6".
        return switch (num) {
            case 1 -> "I";
            case 2 -> "II";
            case 3 -> "III";
            case 4 -> "IV";
            case 5 -> "V";
            default -> String.valueOf(num);
        };
    }

    @SubscribeEvent
    public static void onKnockback(LivingKnockBackEvent event) {
        LivingEntity target = event.getEntity();
        if (target instanceof Zombie zombie) {
            Component name = zombie.m_7770_();
            // Assistants, matched by name as in onZombieDamage, take no knockback at all.
            if (name != null && name.getString().contains("King's Assistant")) {
                event.setCanceled(true);
                return;
            }
        }
        // The attacker comes from target.m_21188_(). If that is not a Player, or the level is not
        // a server level, normal knockback goes ahead.
        if (!(target.m_21188_() instanceof Player player)) return;
        if (!(player.m_9236_() instanceof ServerLevel level)) return;
        
        Enchantment crazyStrike = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("zombiekingsquest", "crazy_strike"));
        if (crazyStrike == null) return;
        
        ItemStack weapon = player.m_21205_();
        int levelNum = EnchantmentHelper.m_44843_(crazyStrike, weapon);
        if (levelNum > 0) {
            // With crazy_strike on the held weapon, the vanilla push is cancelled and replaced by
            // the launch and recoil below.
            event.setCanceled(true);
            
            double dx = target.m_20185_() - player.m_20185_();
            double dz = target.m_20189_() - player.m_20189_();
            // The direction from attacker to target is normalised, so the recoil strength does not
            // depend on distance; at zero distance both parts are 0.
            double dist = Math.sqrt(dx * dx + dz * dz);
            if (dist > 0) {
                dx /= dist;
                dz /= dist;
            } else {
                dx = 0;
                dz = 0;
            }
            
            // Launch the target upwards and push the attacker back
            double launchY = 1.5;
            // The upward 1.5 is added to the target's current motion and is the same at every
            // enchantment level.
            target.m_20256_(target.m_20184_().m_82520_(0, launchY, 0));
            target.f_19812_ = true;
            
            double recoilStrength = 2.5;
            player.m_147240_(recoilStrength, dx, dz);
            player.f_19812_ = true;
        }
    }

    @SubscribeEvent
    public static void onPlayerInteractEntity(PlayerInteractEvent.EntityInteract event) {
        Entity target = event.getTarget();
        
        Zombie assistant = null;
        // An assistant may be clicked directly or, when it rides an armor stand, through the
        // stand; the first named zombie among the stand's passengers is used.
        if (target instanceof Zombie zombie) {
            Component customName = zombie.m_7770_();
            if (customName != null && customName.getString().contains("King's Assistant")) {
                assistant = zombie;
            }
        } else if (target instanceof ArmorStand) {
            for (Entity passenger : target.m_20197_()) {
                if (passenger instanceof Zombie passengerZombie) {
                    Component customName = passengerZombie.m_7770_();
                    if (customName != null && customName.getString().contains("King's Assistant")) {
                        assistant = passengerZombie;
                        break;
                    }
                }
            }
        }
        
        if (assistant != null) {
            Player player = event.getEntity();
            
            // Dialogue starts only for a ServerPlayer; otherwise the event still falls through to
            // the SUCCESS cancellation below, so the click is consumed on both sides.
            if (player instanceof ServerPlayer serverPlayer) {
                // A second click while a dialogue is open is swallowed, so the greeting sequence
                // and its timers never start twice for one player.
                if (DialogueManager.isInDialogue(player)) {
                    event.setCanceled(true);
                    return;
                }
                
                // State and mapping are set before anything is sent, so from the next server tick
                // the assistant is already kept facing this player.
                DialogueManager.setState(player, DialogueState.INITIAL_GREETING);
                playerToZombieMap.put(player.m_20148_(), assistant.m_19879_()); 
                
                double dx = player.m_20185_() - assistant.m_20185_();
                double dz = player.m_20189_() - assistant.m_20189_();
                float targetYaw = (float) (Math.atan2(-dx, dz) * (180.0 / Math.PI));
                
                assistant.m_146922_(targetYaw);
                assistant.f_19859_ = targetYaw;
                assistant.m_5618_(targetYaw);
                assistant.m_5616_(targetYaw);

                
                
                ModNetworking.sendToPlayer(new StartDialoguePacket(
                    assistant.m_20185_(),
                    assistant.m_20186_(),
                    assistant.m_20189_(),
                    assistant.m_19879_()
                ), serverPlayer);
                
                // Both countdowns start now: the greeting line comes after a delay of 30, and the
                // two options after 90, that is 60 after the greeting, when the state also moves
                // to WAITING_INITIAL_CHOICE.
                scheduleServerTask(serverPlayer, () -> {
                    ModNetworking.sendToPlayer(new ZombieSpeakPacket("§6King's Assistant: §fWhy are you here?", 0), serverPlayer);
                }, 30);
                
                scheduleServerTask(serverPlayer, () -> {
                   DialogueManager.setState(serverPlayer, DialogueState.WAITING_INITIAL_CHOICE);
                   ModNetworking.sendToPlayer(new ShowDialogueOptionsPacket(List.of(
                       "Who are you?", 
                       "To obtain the Enchantler enchantment"
                   ), 1), serverPlayer);
                }, 30 + 60);
            }
            
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }
    
    /**
     * The first countdown step runs through the server's execute queue, and each later step
     * re-queues through runNextTick. With a delay of 30, thirty runs decrement the counter and the
     * next run performs the action. If the player fails m_6084_() or the server is gone, the
     * countdown stops and the action never runs; each Runnable keeps its own counter.
     */
    private static void scheduleServerTask(ServerPlayer player, Runnable action, int delayTicks) {
        if (player.m_20194_() == null) return;
        
        
        
        player.m_20194_().execute(new Runnable() {
            private int ticksRemaining = delayTicks; 
            @Override
            public void run() {
                if (ticksRemaining > 0) {
                    ticksRemaining--;
                    if (player.m_20194_() != null && player.m_6084_()) {
                          runNextTick(this);
                    }
                } else {
                    if (player.m_6084_()) action.run();
                }
            }
        });
    }

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        
        boolean hasBook = false;
        // Books are matched by item alone, not by contents, and a fresh initialised book is added
        // whenever no slot holds one, so each login gives back a book the player no longer
        // carries.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() == ExampleMod.KINGS_QUEST_BOOK.get()) {
                hasBook = true;
                break;
            }
        }
        
        if (!hasBook) {
            ItemStack book = new ItemStack(ExampleMod.KINGS_QUEST_BOOK.get());
            KingsQuestBook.initializeBook(book);
            player.m_150109_().m_36054_(book);
            // The notice is sent only when f_46443_ of the player's level is false.
            if (!player.m_9236_().f_46443_) {
                player.m_213846_(net.minecraft.network.chat.Component.m_237113_("§6You received the King's Quest Book! Find the King's Assistant in the swamps."));
            }
        }
    }
    
    /**
     * At highest priority the toss is cancelled first and the stack is put back into the
     * inventory, so the book normally never leaves the player.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onItemToss(ItemTossEvent event) {
        ItemStack stack = event.getEntity().m_32055_();
        if (stack.m_41720_() == ExampleMod.KINGS_QUEST_BOOK.get()) {
            event.setCanceled(true);
            
            Player player = event.getPlayer();
            if (!player.m_150109_().m_36054_(stack)) {
                event.setCanceled(false); // no room to take it back: it stays in the world rather than vanish
                return;
            }
            
            if (!player.m_9236_().f_46443_) {
                player.m_213846_(net.minecraft.network.chat.Component.m_237113_("§cYou cannot drop the King's Quest Book!"));
            }
        }
    }
    
    public static boolean playerHasQuestBook(Player player) {
        // Uses the same slot scan as onPlayerJoin, answering only whether any slot holds the book
        // item.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() == ExampleMod.KINGS_QUEST_BOOK.get()) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Returns the first stack holding the book item, as the inventory gives it. Otherwise it
     * returns ItemStack.f_41583_ rather than null, so callers must test for that value.
     */
    public static ItemStack getQuestBook(Player player) {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() == ExampleMod.KINGS_QUEST_BOOK.get()) {
                return stack;
            }
        }
        return ItemStack.f_41583_;
    }
}
