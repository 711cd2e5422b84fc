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
    /** The stack the cursor carries. */
    public ItemStack carried = ItemStack.f_41583_;
    private ItemStack lastCarried = ItemStack.f_41583_;

    /** removed: on the server, a stack still carried goes back into the player's inventory, dropped where it does not fit */
    public void m_6877_(Player player) { if (!player.m_9236_().m_5776_()) player.m_36356_(carried); carried = ItemStack.f_41583_; }

    /** clicked (a pickup click): a left click takes the slot's stack or puts the carried one down (swapped when different, merged when the same, up to the slot's size); a right click takes half or puts one; all within the slot's rules */
    public void clicked(int index, int button, Player player) {
        Slot slot = f_38839_.get(index);
        ItemStack in = slot.m_7993_();
        if (!carried.m_41619_() && slot.m_5857_(carried) && (in.m_41619_() || ItemStack.m_150942_(in, carried))) {
            int n = Math.min(button == 0 ? carried.m_41613_() : 1, slot.getMaxStackSize(carried) - in.m_41613_());
            slot.m_5852_(carried.m_255036_(in.m_41613_() + n));
            carried.m_41774_(n);
        } else if (!in.m_41619_() && slot.mayPickup(player) && (carried.m_41619_() || slot.m_5857_(carried) && carried.m_41613_() <= slot.getMaxStackSize(carried))) {
            int n = carried.m_41619_() && button == 1 ? (in.m_41613_() + 1) / 2 : in.m_41613_();
            slot.m_5852_(carried.m_41619_() ? in.m_255036_(in.m_41613_() - n) : carried);
            carried = in.m_255036_(n);
        }
    }

    /** Where broadcastChanges sends each changed slot, and the carried stack as slot -1 (the stand-in: straight into the local client's copy of the menu). */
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
        if (ItemStack.m_41728_(carried, lastCarried)) return;
        lastCarried = carried.m_41777_();
        if (synchronizer != null) synchronizer.accept(carried.m_41777_(), -1);
    }
}
