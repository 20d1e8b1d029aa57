// Stand-in for Minecraft 1.20.1's DefaultAttributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;


public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();
    public static AttributeSupplier m_22297_(EntityType<?> type) {
        // Only three types are seeded; Minecraft covers every living entity type.
        if (SUPPLIERS.isEmpty()) {
            SUPPLIERS.put(EntityType.f_20501_, Zombie.m_34328_().m_22265_());
            SUPPLIERS.put(EntityType.f_20529_, LivingEntity.m_21183_().m_22265_());
            SUPPLIERS.put(EntityType.f_20532_, Player.m_36340_().m_22265_());
        }
        return SUPPLIERS.get(type);
    }
    // Forge's EntityAttributeCreationEvent results land here
    public static void put(EntityType<?> type, AttributeSupplier supplier) { m_22297_(type); SUPPLIERS.put(type, supplier); }
}
