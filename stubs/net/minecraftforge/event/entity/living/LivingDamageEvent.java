// Stand-in for Forge 47's LivingDamageEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.*;

@Cancelable
public class LivingDamageEvent extends Event {
    private final LivingEntity entity;
    private final DamageSource source;
    /**
     * No setAmount here, unlike the game, so handlers cannot change the damage.
     */
    private float amount;
    public LivingDamageEvent(LivingEntity entity, DamageSource source, float amount) { this.entity = entity; this.source = source; this.amount = amount; }
    public LivingEntity getEntity() { return entity; }
    public DamageSource getSource() { return source; }
    public float getAmount() { return amount; }
}
