// Stand-in for Forge 47's ItemTossEvent.
package net.minecraftforge.event.entity.item;

import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.eventbus.api.*;

@Cancelable
public class ItemTossEvent extends Event {
    private final ItemEntity entity;
    private final Player player;
    public ItemTossEvent(ItemEntity entity, Player player) { this.entity = entity; this.player = player; }
    public ItemEntity getEntity() { return entity; }
    public Player getPlayer() { return player; }
}
