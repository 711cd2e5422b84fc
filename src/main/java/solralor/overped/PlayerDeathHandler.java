/*
 * When a player dies outside the client side, drops every non-empty stack from the main inventory,
 * the armor list and the third stack list into the world, emptying each slot after its drop.
 */
package solralor.overped;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "overped", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerDeathHandler {

    /**
     * HIGHEST priority runs this ahead of other listeners of the death event, so their handlers
     * see an already emptied inventory.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (player.m_9236_().m_5776_()) {
                return;
            }

            dropAllInventory(player);
        }
    }

    private static void dropAllInventory(Player player) {
        Inventory inventory = player.m_150109_();

        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (!stack.m_41619_()) {
                player.m_7197_(stack, true, false);
                inventory.m_6836_(i, ItemStack.f_41583_);
            }
        }

        for (int i = 0; i < inventory.f_35975_.size(); i++) {
            ItemStack stack = inventory.f_35975_.get(i);
            if (!stack.m_41619_()) {
                player.m_7197_(stack, true, false);
                inventory.f_35975_.set(i, ItemStack.f_41583_);
            }
        }

        // Same drop-then-clear step for the third list, so nothing is left in it after death.
        for (int i = 0; i < inventory.f_35976_.size(); i++) {
            ItemStack stack = inventory.f_35976_.get(i);
            if (!stack.m_41619_()) {
                player.m_7197_(stack, true, false);
                inventory.f_35976_.set(i, ItemStack.f_41583_);
            }
        }
    }
}
