// Stand-in for Forge 47's LivingKnockBackEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.*;

@Cancelable
public class LivingKnockBackEvent extends Event {
    private final LivingEntity entity;
    /**
     * These are final with no setters, unlike the game, whose handlers can change them.
     */
    private final float strength;
    private final double ratioX, ratioZ;
    public LivingKnockBackEvent(LivingEntity entity, float strength, double ratioX, double ratioZ) { this.entity = entity; this.strength = strength; this.ratioX = ratioX; this.ratioZ = ratioZ; }
    public LivingEntity getEntity() { return entity; }
    public float getStrength() { return strength; }
    public double getRatioX() { return ratioX; }
    public double getRatioZ() { return ratioZ; }
}
