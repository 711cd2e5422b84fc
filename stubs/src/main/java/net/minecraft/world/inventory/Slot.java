// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** A slot over a container index, at (x, y) on its screen's image. */
public class Slot {
    private final java.util.function.IntFunction<ItemStack> getter;
    private final java.util.function.BiConsumer<Integer, ItemStack> setter;
    private final int index;
    public final int x, y;

    public Slot(java.util.function.IntFunction<ItemStack> getter, java.util.function.BiConsumer<Integer, ItemStack> setter, int index, int x, int y) {
        this.getter = getter; this.setter = setter; this.index = index; this.x = x; this.y = y;
    }

    public Slot(net.minecraft.world.Container container, int index, int x, int y) { this(container::m_8020_, container::m_6836_, index, x, y); }

    public ItemStack m_7993_() { return getter.apply(index); } // getItem
    public void m_5852_(ItemStack s) { setter.accept(index, s); } // set
    public boolean m_5857_(ItemStack stack) { return true; } // mayPlace
    public boolean mayPickup(Player player) { return true; }
    public int getMaxStackSize(ItemStack stack) { return Math.min(64, stack.m_41741_()); }
}
