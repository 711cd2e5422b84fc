// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraftforge.items;

import net.minecraft.world.inventory.Slot;

/** A menu slot over one slot of an item handler. */
public class SlotItemHandler extends Slot {
    public SlotItemHandler(IItemHandler handler, int index, int x, int y) {
        super(handler::getStackInSlot, (i, s) -> ((IItemHandlerModifiable) handler).setStackInSlot(i, s), index, x, y);
    }
}
