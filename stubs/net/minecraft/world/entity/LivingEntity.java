// Stand-in for Minecraft 1.20.1's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;


public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private float health;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private LivingEntity lastHurtByMob;
    public float f_20900_, f_20902_, f_20883_, f_20885_;
    protected float f_20898_;
    public int f_19802_;
    protected boolean f_20890_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.health = m_21233_();
    }
    public static AttributeSupplier.Builder m_21183_() { return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_); }
    public AttributeInstance m_21051_(Attribute a) { return attributes.m_22146_(a); }
    public double m_21133_(Attribute a) { AttributeInstance i = m_21051_(a); return i == null ? 0 : i.m_22135_(); }
    public float m_21223_() { return health; }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_21153_(float v) { health = Math.max(0, Math.min(v, m_21233_())); }
    public void m_5634_(float v) { if (health > 0) m_21153_(health + v); }
    @Override public void m_6074_() { m_6469_(m_9236_().m_269111_().m_269264_(), Float.MAX_VALUE); }
    public boolean m_21224_() { return health <= 0; }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }
    public MobType m_6336_() { return MobType.f_21640_; }
    public boolean m_21222_() { return m_6336_() == MobType.f_21641_; }
    public LivingEntity m_21188_() { return lastHurtByMob; }
    public void m_6703_(LivingEntity e) { lastHurtByMob = e; }
    @Override public void m_5618_(float v) { f_20883_ = v; }
    @Override public void m_5616_(float v) { f_20885_ = v; }
    public ItemStack m_6844_(EquipmentSlot slot) { return ItemStack.f_41583_; }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {}
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public boolean m_7292_(MobEffectInstance e) { activeEffects.put(e.m_19544_(), e); return true; }
    public boolean m_21219_() { boolean any = !activeEffects.isEmpty(); activeEffects.clear(); return any; }

    // Damage as the game deals it: a second hit within the invulnerability ticks counts only above the last one
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_20147_() || m_9236_().f_46443_ || m_21224_()) return false;
        if (f_19802_ > 10) {
            if (amount <= f_20898_) return false;
            float last = f_20898_;
            f_20898_ = amount;
            m_6475_(source, amount - last);
        } else {
            f_20898_ = amount;
            f_19802_ = 20;
            m_6475_(source, amount);
        }
        if (source.m_7639_() instanceof LivingEntity attacker) {
            m_6703_(attacker);
            m_147240_(0.4, attacker.m_20185_() - m_20185_(), attacker.m_20189_() - m_20189_());
        }
        if (m_21224_()) m_6667_(source);
        return true;
    }
    /**
     * Real actuallyHurt first fires LivingHurtEvent and reduces the amount by armor, enchantments
     * and absorption; here the full amount goes straight to LivingDamageEvent.
     */
    protected void m_6475_(DamageSource source, float amount) {
        LivingDamageEvent event = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0) return;
        m_21153_(health - event.getAmount());
    }
    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        f_20890_ = true;
        // Real mobs drop loot and are removed after a 20-tick death animation; here a non-player
        // is removed at once and drops nothing.
        if (!(this instanceof Player)) m_142687_(RemovalReason.KILLED);
    }
    public void m_147240_(double strength, double x, double z) {
        LivingKnockBackEvent event = new LivingKnockBackEvent(this, (float) strength, x, z);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        strength = event.getStrength() * (1.0 - m_21133_(Attributes.f_22278_));
        if (strength <= 0) return;
        f_19812_ = true;
        Vec3 d = m_20184_(), push = new Vec3(event.getRatioX(), 0, event.getRatioZ()).m_82541_().m_82490_(strength);
        m_20334_(d.f_82479_ / 2 - push.f_82479_, m_20096_() ? Math.min(0.4, d.f_82480_ / 2 + strength) : d.f_82480_, d.f_82481_ / 2 - push.f_82481_);
    }
    @Override
    public void m_8119_() {
        if (f_19802_ > 0) f_19802_--;
        for (MobEffectInstance e : new ArrayList<>(activeEffects.values())) if (!e.tick()) activeEffects.remove(e.m_19544_());
        super.m_8119_();
    }
    @Override protected void m_7380_(CompoundTag tag) { tag.m_128350_("Health", health); }
    @Override protected void m_7378_(CompoundTag tag) { if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health")); }
}
