// Stand-in for Minecraft 1.20.1's Entity.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;


public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }
    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID f_19820_ = UUID.randomUUID();
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    public float f_19859_, f_19860_;
    public int f_19797_;
    public boolean f_19812_, f_19864_;
    protected boolean f_19861_;
    protected final SynchedEntityData f_19804_;
    private RemovalReason removalReason;
    private Component customName;
    private boolean customNameVisible, invulnerable, noGravity, silent;
    private int remainingFireTicks;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }
    protected void m_8097_() {}
    public EntityType<?> m_6095_() { return type; }
    public int m_19879_() { return id; }
    public UUID m_20148_() { return f_19820_; }
    public Level m_9236_() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public MinecraftServer m_20194_() { return level.m_7654_(); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    /**
     * Real entities take their eye height from their dimensions, and a standing player's is 1.62;
     * here it is always 0.85 of the type height, so a player's is 1.53.
     */
    public double m_20188_() { return y + type.height * 0.85; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_20219_(Vec3 v) { m_6034_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public void m_6027_(double x, double y, double z) { m_6034_(x, y, z); }
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); deltaMovement = Vec3.f_82478_; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { deltaMovement = v; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float v) { yRot = v; }
    public void m_146926_(float v) { xRot = v; }
    public void m_5618_(float v) {}
    public void m_5616_(float v) {}
    public AABB m_20191_() { double w = type.width / 2; return new AABB(x - w, y, z - w, x + w, y + type.height, z + w); }
    public double m_20280_(Entity e) { double dx = x - e.x, dy = y - e.y, dz = z - e.z; return dx * dx + dy * dy + dz * dz; }
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }
    public boolean m_20096_() { return f_19861_; }
    public boolean m_6084_() { return removalReason == null; }
    public boolean m_213877_() { return removalReason != null; }
    public void m_142687_(RemovalReason reason) { if (removalReason == null) removalReason = reason; m_8127_(); new ArrayList<>(passengers).forEach(Entity::m_8127_); }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public void m_6074_() { m_142687_(RemovalReason.KILLED); }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean m_20147_() { return invulnerable; }
    public void m_20331_(boolean v) { invulnerable = v; }
    public void m_20242_(boolean v) { noGravity = v; }
    public Component m_7770_() { return customName; }
    public void m_6593_(Component name) { customName = name; }
    public void m_20340_(boolean v) { customNameVisible = v; }
    public Component m_5446_() { return customName != null ? customName : Component.m_237113_(type.name); }
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public boolean m_6060_() { return remainingFireTicks > 0; }
    public void m_20095_() { remainingFireTicks = 0; }
    public void m_213846_(Component message) {}
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public List<Entity> m_20197_() { return passengers; }
    public Entity m_20202_() { return vehicle; }
    /**
     * The force flag is ignored and the rider sits at the vehicle's exact coordinates, unlike the
     * real game, which checks whether riding is allowed and offsets the rider by the passenger
     * height.
     */
    public boolean m_7998_(Entity v, boolean force) { if (v == this || vehicle != null) return false; vehicle = v; v.passengers.add(this); m_6034_(v.x, v.y, v.z); return true; }
    public void m_8127_() { if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; } }
    public void m_6457_(ServerPlayer player) {}
    public void m_6452_(ServerPlayer player) {}
    public CommandSourceStack m_20203_() { return new CommandSourceStack(this, (ServerLevel) level, m_20194_()); }

    // One game tick: fire burns down, riders follow their vehicle, the rest move with their velocity and gravity
    public void m_8119_() {
        if (remainingFireTicks > 0) remainingFireTicks--;
        if (vehicle != null) { m_6034_(vehicle.x, vehicle.y, vehicle.z); return; }
        // Every entity here gets gravity and friction in the base tick and collides only with the
        // one block at its new position; real collision tests block shapes along the whole move.
        double vy = deltaMovement.f_82480_ - (noGravity ? 0 : 0.08);
        double nx = x + deltaMovement.f_82479_, ny = y + vy, nz = z + deltaMovement.f_82481_;
        f_19861_ = false;
        if (vy < 0 && isSolid(level.m_8055_(BlockPos.m_274561_(nx, ny, nz)))) { ny = Math.floor(ny) + 1; vy = 0; f_19861_ = true; }
        m_6034_(nx, ny, nz);
        double friction = f_19861_ ? 0.546 : 0.91;
        deltaMovement = new Vec3(deltaMovement.f_82479_ * friction, vy * 0.98, deltaMovement.f_82481_ * friction);
        if (Math.abs(deltaMovement.f_82479_) < 0.003 && Math.abs(deltaMovement.f_82481_) < 0.003 && Math.abs(deltaMovement.f_82480_) < 0.003) deltaMovement = Vec3.f_82478_;
    }
    private static boolean isSolid(BlockState s) { return !s.m_60795_() && s.m_60734_() != Blocks.f_49990_ && s.m_60734_() != Blocks.f_49991_; }

    /**
     * The real save stores rotation as a Rotation list, also writes Motion, and keeps CustomName
     * as JSON text; the separate Yaw and Pitch keys and the plain-string name here do not match
     * game data.
     */
    public CompoundTag m_20223_(CompoundTag tag) {
        ListTag pos = new ListTag();
        pos.add(DoubleTag.m_128500_(x)); pos.add(DoubleTag.m_128500_(y)); pos.add(DoubleTag.m_128500_(z));
        tag.m_128365_("Pos", pos);
        tag.m_128350_("Yaw", yRot); tag.m_128350_("Pitch", xRot);
        tag.m_128362_("UUID", f_19820_);
        tag.m_128379_("Invulnerable", invulnerable); tag.m_128379_("NoGravity", noGravity); tag.m_128379_("Silent", silent);
        tag.m_128405_("Fire", remainingFireTicks);
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        tag.m_128379_("CustomNameVisible", customNameVisible);
        m_7380_(tag);
        return tag;
    }
    public void m_20258_(CompoundTag tag) {
        ListTag pos = tag.m_128437_("Pos", 6);
        if (pos.size() == 3) m_6034_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2));
        yRot = tag.m_128457_("Yaw"); xRot = tag.m_128457_("Pitch");
        if (tag.m_128403_("UUID")) f_19820_ = tag.m_128342_("UUID");
        invulnerable = tag.m_128471_("Invulnerable"); noGravity = tag.m_128471_("NoGravity"); silent = tag.m_128471_("Silent");
        remainingFireTicks = tag.m_128451_("Fire");
        customName = tag.m_128441_("CustomName") ? Component.m_237113_(tag.m_128461_("CustomName")) : null;
        customNameVisible = tag.m_128471_("CustomNameVisible");
        m_7378_(tag);
    }
    protected void m_7380_(CompoundTag tag) {}
    protected void m_7378_(CompoundTag tag) {}
}
