// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class NameTagItem extends Item {
    public NameTagItem(Properties properties) { super(properties); }

    /** interactLivingEntity: a named tag names the entity (not a player) and is used up */
    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        if (!stack.m_41788_() || target instanceof Player) return InteractionResult.PASS;
        target.m_6593_(stack.m_41611_());
        stack.m_41774_(1);
        return InteractionResult.SUCCESS;
    }
}
