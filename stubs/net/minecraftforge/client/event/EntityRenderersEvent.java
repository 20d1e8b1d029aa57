// Stand-in for Forge 47's EntityRenderersEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.*;

public abstract class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) { EntityRenderers.m_174036_(type, provider); }
    }
}
