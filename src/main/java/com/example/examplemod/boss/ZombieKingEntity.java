/*
 * Runs a boss zombie that, on the server side, fights one player identified by a stored UUID. Each
 * server tick it keeps a boss bar in step with its health, reports health and troop state to
 * BossArenaManager, and forces its attack target back to that player. Health thresholds fire two
 * one-time phases, a troop summon at 50% and a rage phase at 30%. Cooldown counters gate ranged
 * and mid-range abilities, whose delayed effects run through scheduleTask. Three synced data
 * values (action, rage, intro) carry animation state to clients, and the one-time phase flags are
 * saved and loaded with the entity.
 */
package com.example.examplemod.boss;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.events.ModEvents;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ZombieKingEntity extends Zombie {

    /**
     * Synced keys registered against this class; m_8097_ below gives each its starting value, and
     * the getters and setters read and write them.
     */
    private static final EntityDataAccessor<Integer> DATA_ACTION_ID = SynchedEntityData.m_135353_(ZombieKingEntity.class,
            EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_RAGE_ID = SynchedEntityData.m_135353_(ZombieKingEntity.class,
            EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_INTRO_ID = SynchedEntityData.m_135353_(ZombieKingEntity.class,
            EntityDataSerializers.f_135035_);

    /**
     * Registers the three synced keys with their defaults (action 0, not enraged, no intro) after
     * the parent registers its own.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ACTION_ID, 0);
        this.f_19804_.m_135372_(DATA_RAGE_ID, false);
        this.f_19804_.m_135372_(DATA_INTRO_ID, false);
    }

    /**
     * Action codes used here are 0 for idle, 1 for leap and 2 for thunder cast; clients read the
     * same value.
     */
    public void setBossAction(int action) {
        this.f_19804_.m_135381_(DATA_ACTION_ID, action);
    }

    public int getBossAction() {
        return this.f_19804_.m_135370_(DATA_ACTION_ID);
    }

    public void setEnraged(boolean enraged) {
        this.f_19804_.m_135381_(DATA_RAGE_ID, enraged);
    }

    public boolean isEnraged() {
        return this.f_19804_.m_135370_(DATA_RAGE_ID);
    }

    public void setIntroTriggered(boolean triggered) {
        this.f_19804_.m_135381_(DATA_INTRO_ID, triggered);
    }

    public boolean isIntroTriggered() {
        return this.f_19804_.m_135370_(DATA_INTRO_ID);
    }

    /**
     * Null for a King made with the type-only constructor, which makes the tick stop before any
     * fight logic.
     */
    private UUID targetPlayerUUID;
    /**
     * One-time phase flags; both are saved so a reloaded King does not repeat its troop summon or
     * rage entry.
     */
    private boolean hasSpawnedTroops = false;
    private boolean hasEnteredRage = false;
    /**
     * Counts ticks up to 200 before a melee special attack; not saved, so it restarts at 0 after a
     * reload.
     */
    private int specialAttackTimer = 0;
    private int leapCooldown = 0; // Cooldown for leap smash
    
    // Cooldown para thunder strike
    private int thunderCooldown = 0; // Cooldown for summon thunder
    
    /**
     * Creates a King with no target UUID and only the attribute defaults from the supplier below.
     */
    public ZombieKingEntity(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }
    /**
     * The player must be non-null because its UUID is read at once; the King then keeps that UUID
     * as its fixed opponent.
     */
    public ZombieKingEntity(Level level, Player targetPlayer) {
        super(ExampleMod.ZOMBIE_KING.get(), level);
        this.targetPlayerUUID = targetPlayer.m_20148_();
        
        // Configurar boss
        this.m_6593_(Component.m_237113_("§4§lZombie King"));
        this.m_20340_(true);
        
        // Atributos base
        this.m_21051_(Attributes.f_22276_).m_22100_(300.0D); // 300 HP
        // Raising the max-health base does not raise current health, so current health is set to
        // 300 to match.
        this.m_21153_(300.0f);
        
        this.m_21051_(Attributes.f_22281_).m_22100_(7.5D); // 7.5 ataque
        this.m_21051_(Attributes.f_22279_).m_22100_(0.28D); // Velocidad
        this.m_21051_(Attributes.f_22278_).m_22100_(1.0D); // Resistencia al empuje
        this.m_21051_(Attributes.f_22284_).m_22100_(10.0D); // Armadura
        this.m_21051_(Attributes.f_22282_).m_22100_(3.0D); // Empuje de ataque
        
        // No desaparecer
        this.m_21530_();
        
        // Establecer objetivo inicial
        this.m_6710_(targetPlayer);
    }
    
    /**
     * Runs the main constructor first, then overrides its 300 health; passing 120 starts the King
     * at 40%, and with spawnedTroops false the 50% troop phase fires on its first server tick.
     */
    public ZombieKingEntity(Level level, Player targetPlayer, float health, boolean spawnedTroops) {
        this(level, targetPlayer);
        this.m_21153_(health);
        this.hasSpawnedTroops = spawnedTroops;
    }
    
    /**
     * Holds the same values as the main constructor, so Kings built from the entity type alone get
     * the same base stats.
     */
    public static AttributeSupplier.Builder m_34328_() { // createAttributes
        return Zombie.m_34328_()
            .m_22268_(Attributes.f_22276_, 300.0D) // 300 HP
            .m_22268_(Attributes.f_22281_, 7.5D) // 7.5 ataque
            .m_22268_(Attributes.f_22279_, 0.28D) // velocidad
            .m_22268_(Attributes.f_22278_, 1.0D) // resistencia al empuje
            .m_22268_(Attributes.f_22284_, 10.0D) // armadura
            .m_22268_(Attributes.f_22282_, 3.0D); // empuje de ataque
    }
    
    /**
     * Writes the target UUID only when one exists; the load side checks for the key before reading
     * it.
     */
    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        
        // Add target player UUID to save
        if (this.targetPlayerUUID != null) {
            pCompound.m_128362_("TargetPlayer", this.targetPlayerUUID);
        }
        
        pCompound.m_128379_("HasSpawnedTroops", this.hasSpawnedTroops);
        pCompound.m_128379_("HasEnteredRage", this.hasEnteredRage);
    }
    
    /**
     * Reading the rage flag also sets the synced rage value, so clients see the enraged state
     * again after a reload.
     */
    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        
        // Load persisted target player UUID
        if (pCompound.m_128403_("TargetPlayer")) {
            this.targetPlayerUUID = pCompound.m_128342_("TargetPlayer");
        }
        
        // Cargar estado
        this.hasSpawnedTroops = pCompound.m_128471_("HasSpawnedTroops");
        this.hasEnteredRage = pCompound.m_128471_("HasEnteredRage");
        if (this.hasEnteredRage) {
            setEnraged(true);
        }
    }
    
    /**
     * Lower numbers win: floating comes first, then melee at 1.2 speed, then wandering and looking
     * around.
     */
    @Override
    protected void m_8099_() {
        // IA base, sin ataque melee especial
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // MeleeAttackGoal le da el ataque melee original
        this.f_21345_.m_25352_(2, new net.minecraft.world.entity.ai.goal.MeleeAttackGoal(this, 1.2D, false));
        this.f_21345_.m_25352_(5, new net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(8, new net.minecraft.world.entity.ai.goal.LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new net.minecraft.world.entity.ai.goal.RandomLookAroundGoal(this));
        
        // Targeting
        this.f_21346_.m_25352_(1, new net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<>(this, Player.class, true));
    }
    
    @Override
    public void m_8119_() {
        // Read before the parent tick and only on the server, which also guards the ServerLevel
        // cast further down; at 300 max health it turns true at 90 HP or less.
        boolean isRushing = !this.m_9236_().f_46443_ && this.m_21223_() / this.m_21233_() <= 0.3f;
        

        super.m_8119_();

        // Runs on every server tick of every King, before any of the checks below.
        if (!this.m_9236_().f_46443_) {
            BossCinematicController.tick();
        }
        




        // Partículas de carga rápida (Fase de Rage)
        if (isRushing) {
            // Emits the two particle bursts every fifth tick, not every tick.
            if (this.f_19797_ % 5 == 0) {
                ((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_123744_,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(), 5, 0.3, 0.3, 0.3, 0.05);
                ((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_123745_,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(), 5, 0.3, 0.3, 0.3, 0.05);
            }
        }
        
        // Everything below is server-only logic.
        if (this.m_9236_().f_46443_) return;
        
        // The boss bar must exist before its progress is set; it is created lazily because it is
        // also needed in m_6457_.
        ServerLevel serverLevel = (ServerLevel) this.m_9236_();
        
        // Ensure boss event exists
        ensureBossEventInitialized();
        
        // Actualizar Boss Bar
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        
        // A King summoned outside a fight has no player of its own: no arena state, no fight
        if (this.targetPlayerUUID == null) return;
        
        // Update Arena State (Sync Persistence)
        BossArenaManager.updateBossState(this.targetPlayerUUID, this.m_21223_(), this.hasSpawnedTroops);
        
        // Obtener jugador objetivo
        Player target = serverLevel.m_46003_(targetPlayerUUID);
        // With the player offline or dead, the cooldowns, abilities and regeneration below all
        // pause.
        if (target == null || !target.m_6084_()) return;
        
        // Ensure target is set
        if (this.m_5448_() == null || this.m_5448_() != target) {
            // Overrides whatever the targeting goal picked, so while the tracked player is present
            // the King never switches to anyone else.
            this.m_6710_(target);
        }
        
        // Verificar fases de combate
        float healthPercent = this.m_21223_() / this.m_21233_();
        
        // Fase 1: Invocar ejército a los 150 HP (50%)
        if (!hasSpawnedTroops && healthPercent <= 0.5f) {
            // The flag is set right after the call so this phase runs once, even if health keeps
            // dropping below 50%.
            spawnTroops(serverLevel, target);
            hasSpawnedTroops = true;
        }
        
        // Phase 2 Intro: Switch at 30%
        if (!hasEnteredRage && healthPercent <= 0.3f) {
            // Both thresholds can pass in one tick; a hit from 160 HP to 80 HP runs the troop
            // summon and then the rage phase.
            enterRagePhase(serverLevel, target);
            hasEnteredRage = true;
            setEnraged(true);
        }
        
        // Ataques especiales basados en cooldowns
        if (leapCooldown > 0) leapCooldown--;
        // Counts down once a tick; 160 ticks is the 8 seconds noted in handleAbilities.
        if (thunderCooldown > 0) thunderCooldown--;
        
        // Ataques especiales
        handleAbilities(serverLevel, target);
        
        // Regeneración lenta
        if (this.f_19797_ % 100 == 0 && this.m_21223_() < this.m_21233_()) {
            // Heals 1 HP every 100 ticks, so full recovery from 90 HP to 300 would take 21000
            // ticks if undisturbed.
            this.m_5634_(1.0f);
        }
    }
    
    /**
     * Compares squared distance with squared bounds: 100 and 900 give the 10–30 block thunder
     * band, 25 and 225 the 5–15 block leap band; both can fire in the same tick between 10 and 15
     * blocks.
     */
    private void handleAbilities(ServerLevel level, Player target) {
        double distSq = this.m_20280_(target);
        
        // 1. Thunder Strike (Long Range)
        if (thunderCooldown <= 0 && distSq > 100.0 && distSq < 900.0) { // 10-30 blocks
            performThunderStrike(level, target);
            thunderCooldown = 160; // 8 seconds
        }
        
        // 2. Leap Smash (Mid Range)
        if (leapCooldown <= 0 && distSq > 25.0 && distSq < 225.0 && this.m_20096_()) { // 5-15 blocks
            performLeapSmash(level, target);
            leapCooldown = 100; // 5 seconds
        }
        
        // 3. Special Attacks timing (melee knockback)
        specialAttackTimer++;
        // Every 200 ticks the special attack is attempted; it only hits when the player is within
        // 8 blocks at that moment.
        if (specialAttackTimer >= 200) {
            specialAttackTimer = 0;
            performSpecialAttack(level, target);
        }
    }

    
    private void performLeapSmash(ServerLevel level, Player target) {
        // Jump towards target
        Vec3 targetPos = target.m_20182_();
        Vec3 myPos = this.m_20182_();
        // The leap needs over 5 blocks of distance, so the direction it normalizes is never
        // zero-length.
        Vec3 dir = targetPos.m_82546_(myPos).m_82541_();
        
        this.setBossAction(1); // Leap Animation
        // Launches 1.5 times the unit direction horizontally plus 0.8 upward; the direction's
        // vertical part is ignored.
        this.m_20334_(dir.f_82479_ * 1.5, 0.8, dir.f_82481_ * 1.5);
        this.f_19812_ = true; // Force movement
        
        level.m_5594_(null, this.m_20183_(), SoundEvents.f_12599_, SoundSource.HOSTILE, 2.0f, 0.5f);
        
        // Schedule impact
        scheduleTask(level, () -> {
            // Lands 15 ticks after the jump, whether or not the King is on the ground by then; a
            // dead King skips the impact and leaves the action value at 1.
            if (this.m_6084_()) {
                this.setBossAction(0); // Stop Leap
                level.m_8767_(ParticleTypes.f_123812_, 
                    this.m_20185_(), this.m_20186_(), this.m_20189_(), 1, 0, 0, 0, 0);
                level.m_5594_(null, this.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 1.5f, 0.7f);
                
                // AOE Damage
                for (LivingEntity entity : level.m_45976_(LivingEntity.class, this.m_20191_().m_82400_(6.0))) {
                    // Hits every living entity within 6 blocks of the King's box except itself,
                    // including its own troops and guards.
                    if (entity != this) {
                        entity.m_6469_(level.m_269111_().m_269333_(this), 10.0f);
                        double dx = entity.m_20185_() - this.m_20185_();
                        double dz = entity.m_20189_() - this.m_20189_();
                        // Passes the offset from entity to King, negated, as the knockback
                        // direction; the offset is not normalized here.
                        entity.m_147240_(1.5, -dx, -dz);
                    }
                }
            }
        }, 15);
    }
    
    private void performThunderStrike(ServerLevel level, Player target) {
        // Only a ServerPlayer can receive the chat line; any other Player still gets the strikes.
        if (target instanceof ServerPlayer sp) {
            sp.m_213846_(Component.m_237113_("§e§lZombie King: §fSTRIKE FROM THE HEAVENS!"));
        }
        
        this.setBossAction(2); // Cast Animation
        level.m_5594_(null, this.m_20183_(), SoundEvents.f_11736_, SoundSource.HOSTILE, 2.0f, 0.5f);
        
        // Spawn lightning strikes around target
        for (int i = 0; i < 3; i++) {
            // Copied into an effectively final local so each lambda keeps its own strike number.
            int index = i;
            // Strikes land at 20, 35 and 50 ticks, each rolled afresh near the player's current
            // block, so moving does not escape them.
            scheduleTask(level, () -> {
                if (target.m_6084_()) {
                    // Only the last strike returns the action to idle.
                    if (index == 2) this.setBossAction(0); // Stop after last strike
                    
                    BlockPos strikePos = target.m_20183_().m_7918_(
                        level.f_46441_.m_188503_(5) - 2, 0, level.f_46441_.m_188503_(5) - 2);
                    
                    net.minecraft.world.entity.LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
                    // Creation can fail and return null, in which case that strike is skipped.
                    if (bolt != null) {
                        bolt.m_20219_(net.minecraft.world.phys.Vec3.m_82539_(strikePos));
                        bolt.m_20874_(false);
                        level.m_7967_(bolt);
                    }
                }
            }, 20 + i * 15);
        }
    }
    
    /**
     * Speed rises from 0.28 to 0.45 and the attack base is set to 7.0.
     */
    private void enterRagePhase(ServerLevel level, Player target) {
        if (target instanceof ServerPlayer sp) {
            sp.m_213846_(Component.m_237113_("§4§lZombie King: §fENOUGH! I WILL FINISH THIS MYSELF!"));
        }
        
        // Visual upgrade
        this.m_6593_(Component.m_237113_("§c§l§nEnraged Zombie King"));
        level.m_5594_(null, this.m_20183_(), SoundEvents.f_12563_, SoundSource.HOSTILE, 2.0f, 0.8f);
        
        // Stats boost
        this.m_21051_(Attributes.f_22279_).m_22100_(0.45); // Very fast
        this.m_21051_(Attributes.f_22281_).m_22100_(7.0); // Damage
        
        // Rage Guards
        int zombieCount = level.m_6443_(Zombie.class, this.m_20191_().m_82400_(35), z -> z != this).size();
        // Tops the nearby zombie count up toward 20, at most 4 at a time: 18 zombies within 35
        // blocks give 2 guards, 20 or more give none.
        int guardsToSpawn = Math.min(4, Math.max(0, 20 - zombieCount));
        for (int i = 0; i < guardsToSpawn; i++) {
            Zombie guard = EntityType.f_20501_.m_20615_(level);
            if (guard != null) {
                guard.m_6034_(this.m_20185_() + (level.f_46441_.m_188500_() * 4 - 2), this.m_20186_(), this.m_20189_() + (level.f_46441_.m_188500_() * 4 - 2));
                guard.m_6593_(Component.m_237113_("§4Elite Guard"));
                guard.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42480_)); // Iron Helmet
                guard.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42481_)); // Iron Chest
                guard.m_6710_(target);
                level.m_7967_(guard);
            }
        }
    }
    
    /**
     * Created lazily on the server; it stays null on the client.
     */
    private ServerBossEvent bossEvent;
    
    /**
     * Builds the bar if needed before adding the player, since a player can start tracking the
     * King before its first tick.
     */
    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        ensureBossEventInitialized();
        if (this.bossEvent != null) {
            this.bossEvent.m_6543_(player);
        }
    }
    
    /**
     * Takes its title from the King's name at creation, so the later rage rename does not change
     * the bar's title.
     */
    private void ensureBossEventInitialized() {
        if (this.bossEvent == null && !this.m_9236_().f_46443_) {
            this.bossEvent = (ServerBossEvent) new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS)
                .m_7003_(true);
        }
    }

    /**
     * A null bar means no player was ever added, so there is nothing to remove.
     */
    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        if (this.bossEvent != null) {
            this.bossEvent.m_6539_(player);
        }
    }
    
    /**
     * Spawns at most 20 minus the zombies already within 35 blocks; with 3 nearby it spawns 17.
     */
    private void spawnTroops(ServerLevel level, Player target) {
        if (target instanceof ServerPlayer sp) {
            sp.m_213846_(Component.m_237113_("§c§lZombie King: §fYou think you can defeat me? TROOPS, ATTACK!"));
        }
        
        level.m_5594_(null, this.m_20183_(), SoundEvents.f_11868_, SoundSource.HOSTILE, 2.0f, 0.5f);
        
        // Top up to 20 zombies around the King
        int zombieCount = level.m_6443_(Zombie.class, this.m_20191_().m_82400_(35), z -> z != this).size();
        int troopsToSpawn = Math.min(25, Math.max(0, 20 - zombieCount));
        
        for (int i = 0; i < troopsToSpawn; i++) {
            Zombie troop = EntityType.f_20501_.m_20615_(level);
            if (troop != null) {
                // Posición cerca del Zombie King
                double angle = Math.random() * Math.PI * 2;
                // Places each troop 5 to 15 blocks away at a random angle, at the King's own
                // height.
                double distance = 5.0 + Math.random() * 10.0;
                double x = this.m_20185_() + Math.cos(angle) * distance;
                double z = this.m_20189_() + Math.sin(angle) * distance;
                
                // Troops get 20 HP and 4 attack; the current health is set to match the new
                // maximum.
                troop.m_6034_(x, this.m_20186_(), z);
                troop.m_6593_(Component.m_237113_("§7Troop"));
                troop.m_20340_(true);
                troop.m_6710_(target);
                
                // Stats mejorados
                troop.m_21051_(Attributes.f_22276_).m_22100_(20.0);
                troop.m_21153_(20.0f);
                troop.m_21051_(Attributes.f_22281_).m_22100_(4.0);
                
                level.m_7967_(troop);
            }
        }
    }
    
    /**
     * Uses plain distance here, unlike the squared distances in handleAbilities.
     */
    private void performSpecialAttack(ServerLevel level, Player target) {
        double distance = this.m_20270_(target);
        
        if (distance < 8.0) {
            // Ataque cercano
            target.m_6469_(level.m_269111_().m_269333_(this), 6.0f);
            
            // Knockback fuerte
            double dx = target.m_20185_() - this.m_20185_();
            double dz = target.m_20189_() - this.m_20189_();
            double dist = Math.sqrt(dx * dx + dz * dz);
            
            // When the player stands straight above or below, dist is 0 and the offset stays zero
            // instead of dividing by zero.
            if (dist > 0) {
                dx /= dist;
                dz /= dist;
            }
            
            // Use m_147240_ instead of knockback with entity
            target.m_147240_(2.0, -dx, -dz);
            // Set so the knockback velocity is pushed to the client at once.
            target.f_19864_ = true;
            
            level.m_5594_(null, this.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 1.0f, 0.8f);
            
            if (target instanceof ServerPlayer sp) {
                sp.m_213846_(Component.m_237113_("§c§lZombie King: §fFEEL MY POWER!"));
            }
        }
    }
    
    /**
     * Receives the source of the fatal damage.
     */
    @Override
    public void m_6667_(DamageSource source) {
        // A kill with a ServerPlayer as the source entity hands off to the death cinematic and
        // returns before the parent death logic and bar cleanup.
        if (!this.m_9236_().f_46443_ && source.m_7640_() instanceof ServerPlayer killer) {
            BossCinematicController.startCinematic(BossCinematicController.CinematicType.DEATH, this, killer);
            return;
        }
        // Other deaths run normal death handling, then clear the bar and notify the arena.
        super.m_6667_(source);
        if (this.m_9236_().f_46443_) return;
        
        if (this.bossEvent != null) {
            this.bossEvent.m_7706_();
        }
        
        ServerLevel serverLevel = (ServerLevel) this.m_9236_();
        // A King with no stored UUID, or whose player is offline, skips the defeat sound and the
        // arena callback.
        Player target = targetPlayerUUID == null ? null : serverLevel.m_46003_(targetPlayerUUID);
        
        if (target instanceof ServerPlayer sp) {
            serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_12496_, SoundSource.MASTER, 2.0f, 1.0f);
            // The defeat callback runs about 60 ticks later, holding the player reference captured
            // now.
            scheduleTask(serverLevel, () -> BossArenaManager.onBossDefeated(sp), 60);
        }
    }
    
    // Method to schedule delayed tasks
    private void scheduleTask(ServerLevel level, Runnable action, int delayTicks) {
        // Use the level's server for task execution with delay
        if (level.m_7654_() == null) return;
        
        // Simple delay implementation: the counter steps once a server tick
        final int[] ticksRemaining = {delayTicks};
        
        // Queues one pass on the server's task queue; each later pass goes through
        // ModEvents.runNextTick.
        level.m_7654_().execute(new Runnable() {
            @Override
            public void run() {
                // A delay of N runs N counting passes and then the action on pass N+1; a delay of
                // 0 runs it on the first pass.
                if (ticksRemaining[0] > 0) {
                    ticksRemaining[0]--;
                    // Re-schedule for the next tick
                    if (level.m_7654_() != null) {
                        ModEvents.runNextTick(this);
                    }
                } else {
                    // Runs once, and the wrapper is not queued again.
                    action.run();
                }
            }
        });
    }
    
    /**
     * These three overrides return a fixed false whatever the King's state.
     */
    @Override
    protected boolean m_5884_() {
        return false;
    }

    @Override
    public boolean m_6162_() {
        return false;
    }

    @Override
    protected boolean m_7593_() {
        return false;
    }
}
