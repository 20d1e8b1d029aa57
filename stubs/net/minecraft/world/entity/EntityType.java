// Stand-in for Minecraft 1.20.1's EntityType.
package net.minecraft.world.entity;

import net.minecraft.resources.*;
import net.minecraft.world.entity.decoration.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public class EntityType<T extends Entity> {
    public static final EntityType<ArmorStand> f_20529_ = vanilla("armor_stand", ArmorStand::new, 0.5F, 1.975F);
    /**
     * With no factory, m_20615_ gives null for items, whereas the real item type creates an
     * ItemEntity.
     */
    public static final EntityType<ItemEntity> f_20461_ = vanilla("item", null, 0.25F, 0.25F);
    public static final EntityType<LightningBolt> f_20465_ = vanilla("lightning_bolt", LightningBolt::new, 0, 0);
    public static final EntityType<Player> f_20532_ = vanilla("player", null, 0.6F, 1.8F);
    public static final EntityType<Zombie> f_20501_ = vanilla("zombie", Zombie::new, 0.6F, 1.95F);

    public interface EntityFactory<T extends Entity> { T m_20721_(EntityType<T> type, Level level); }
    private final EntityFactory<T> factory;
    final float width, height;
    final String name;
    EntityType(EntityFactory<T> factory, String name, float width, float height) { this.factory = factory; this.name = name; this.width = width; this.height = height; }
    private static <T extends Entity> EntityType<T> vanilla(String name, EntityFactory<T> factory, float w, float h) {
        EntityType<T> type = new EntityType<>(factory, name, w, h);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", name), type);
        return type;
    }
    public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;
        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        /**
         * The category is dropped here, and m_20702_ below ignores the range; the real builder
         * keeps both.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> m_20699_(float w, float h) { width = w; height = h; return this; }
        public Builder<T> m_20702_(int range) { return this; }
        public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, name, width, height); }
    }
}
