// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public static final java.util.Map<net.minecraft.world.level.block.Block, Item> f_41373_ = new java.util.HashMap<>(); // BY_BLOCK
    private final int maxStackSize;
    private final FoodProperties food;

    public Item(Properties p) { maxStackSize = p.maxStackSize; food = p.food; }

    @Override public Item m_5456_() { return this; }
    public int m_41459_() { return maxStackSize; } // getMaxStackSize
    public String m_5671_(ItemStack stack) { return m_5524_(); } // getDescriptionId(stack)
    public String m_5524_() { return "item." + ForgeRegistries.ITEMS.getKey(this).toString().replace(':', '.'); } // getDescriptionId
    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5524_()); } // getName

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { // use
        ItemStack stack = player.m_21120_(hand);
        if (food != null) {
            // The game also lets a player with invulnerable abilities eat when full; here only a
            // food level under 20 or always-edible food starts eating.
            if (player.m_36324_().m_38702_() < 20 || food.m_38747_()) {
                player.m_6672_(hand);
                return InteractionResultHolder.m_19096_(stack);
            }
            return InteractionResultHolder.m_19100_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; } // useOn
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; } // interactLivingEntity

    /** finishUsingItem: food is eaten */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (food != null && entity instanceof Player p) p.m_36324_().m_38707_(food.m_38744_(), food.m_38745_());
        if (food != null && !(entity instanceof Player p && p.m_7500_())) stack.m_41774_(1);
        return stack;
    }

    public UseAnim m_6164_(ItemStack stack) { return food != null ? UseAnim.EAT : UseAnim.NONE; } // getUseAnimation
    public int m_8105_(ItemStack stack) { return food != null ? 32 : 0; } // getUseDuration
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {} // appendHoverText
    public boolean m_5812_(ItemStack stack) { return false; } // isFoil
    public boolean isPiglinCurrency(ItemStack stack) { return false; }

    @Override public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        int maxStackSize = 64;
        FoodProperties food;

        public Properties m_41487_(int n) { maxStackSize = n; return this; } // stacksTo
        /**
         * The durability given is ignored; the game also keeps it as the item's maximum damage.
         */
        public Properties m_41503_(int d) { maxStackSize = 1; return this; } // durability
        /**
         * Rarity is ignored here, unlike the game, which stores it.
         */
        public Properties m_41497_(Rarity r) { return this; } // rarity
        public Properties m_41489_(FoodProperties f) { food = f; return this; } // food
        public Properties m_41486_() { return this; } // fireResistant
    }
}
