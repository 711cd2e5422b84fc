// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_(); // slots
    private final MenuType<?> menuType;
    public final int f_38840_; // containerId

    protected AbstractContainerMenu(MenuType<?> type, int id) { this.menuType = type; this.f_38840_ = id; }

    public MenuType<?> m_6772_() { return menuType; } // getType

    protected Slot m_38897_(Slot slot) { f_38839_.add(slot); return slot; } // addSlot

    public Slot m_38853_(int i) { return f_38839_.get(i); } // getSlot
    public abstract boolean m_6875_(Player player); // stillValid
    public abstract ItemStack m_7648_(Player player, int index); // quickMoveStack
    public void m_6877_(Player player) {} // removed
    /** Where broadcastChanges sends each changed slot (the stand-in: straight into the local client's copy of the menu). */
    public java.util.function.ObjIntConsumer<ItemStack> synchronizer;
    private final java.util.List<ItemStack> lastSlots = new java.util.ArrayList<>();

    /** broadcastChanges: the slots changed since the last call go to the synchronizer */
    public void m_38946_() {
        for (int i = 0; i < f_38839_.size(); i++) {
            ItemStack s = f_38839_.get(i).m_7993_();
            if (i < lastSlots.size() && ItemStack.m_41728_(s, lastSlots.get(i))) continue;
            if (i < lastSlots.size()) lastSlots.set(i, s.m_41777_()); else lastSlots.add(s.m_41777_());
            if (synchronizer != null) synchronizer.accept(s.m_41777_(), i);
        }
    }
}
