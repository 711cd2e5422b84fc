// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ArmorStand extends LivingEntity {
    public ArmorStand(EntityType<? extends ArmorStand> type, Level level) { super(type, level); }

    /** interactAt: a name tag passes on to interact; else the held stack and the stand's (one, main-hand) equipment swap */
    @Override
    public net.minecraft.world.InteractionResult m_7111_(net.minecraft.world.entity.player.Player player, net.minecraft.world.phys.Vec3 at, net.minecraft.world.InteractionHand hand) {
        net.minecraft.world.item.ItemStack held = player.m_21120_(hand);
        if (held.m_41720_() == net.minecraft.world.item.Items.NAME_TAG || held.m_41619_() && mainHand.m_41619_()) return net.minecraft.world.InteractionResult.PASS;
        player.m_21008_(hand, mainHand);
        mainHand = held;
        return net.minecraft.world.InteractionResult.SUCCESS;
    }
}
