// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraftforge.event.entity.item;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Cancelable;

/** A player tosses an item; cancelled, the item entity does not enter the world. */
@Cancelable
public class ItemTossEvent extends EntityEvent {
    public ItemTossEvent(ItemEntity item) { super(item); }

    @Override public ItemEntity getEntity() { return (ItemEntity) super.getEntity(); }
}
