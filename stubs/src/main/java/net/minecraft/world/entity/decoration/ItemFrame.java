// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ItemFrame extends Entity {
    public ItemFrame(EntityType<? extends ItemFrame> type, Level level) { super(type, level); }
    private net.minecraft.world.item.ItemStack item = net.minecraft.world.item.ItemStack.f_41583_;

    public net.minecraft.world.item.ItemStack m_31822_() { return item; } // getItem

    /** interact: an empty frame takes one of the held item */
    @Override
    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        net.minecraft.world.item.ItemStack held = player.m_21120_(hand);
        if (!item.m_41619_() || held.m_41619_()) return net.minecraft.world.InteractionResult.PASS;
        item = held.m_255036_(1);
        held.m_41774_(1);
        return net.minecraft.world.InteractionResult.CONSUME;
    }
}
