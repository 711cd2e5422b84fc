/*
 * Limits a survival player to the nine hotbar slots while a boolean game rule is on. At the end of
 * each server-side player tick, stacks in storage slots 9–35 and in the armor list are moved into
 * the hotbar or dropped at the player's position, and those slots are then filled with tagged
 * placeholder stacks. Pickups are sent into the hotbar in the same order: first merge into
 * matching stacks, then use the first empty or placeholder slot. Placeholders are removed when the
 * rule is off, the player is in creative or spectator, or a container or ender chest is open. With
 * the rule on, death drops are cleared and a respawn after death wipes the inventory and armor.
 */
package solralor.overped;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Every listener here is static and all state is static, so it is shared by all players.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class NoInventorySlots {
    /**
     * isPlaceholder needs this key to be both present and true, so a stack tagged false counts as
     * a real item.
     */
    private static final String LOCK_TAG = "solralor_locked_slot";
    /**
     * getLockedItem falls back to another item when nothing is registered under this id, so
     * placeholders are told apart by their tag, not by their item type.
     */
    private static final ResourceLocation LOCKED_RL = ResourceLocation.m_135820_("overped:locked");
    /**
     * Used to register the rule and, in isGameRuleEnabled, to find it by name in the rules map.
     */
    private static final String GAMERULE_NAME = "overpedinventory";

    // thread-safe множество открытых Ender Chest
    public static final Set<UUID> enderChestOpen = ConcurrentHashMap.newKeySet();

    /**
     * Set only by registerGameRule; it stays null if that call fails or never runs, and
     * isGameRuleEnabled then falls back to its reflective lookup.
     */
    private static GameRules.Key<GameRules.BooleanValue> OVERPED_INVENTORY;

    /**
     * Registers the rule in the player category with a default of true; a failure is only printed
     * to stderr and leaves the key null.
     */
    public static void registerGameRule() {
        try {
            OVERPED_INVENTORY = GameRules.m_46189_(
                    GAMERULE_NAME,
                    GameRules.Category.PLAYER,
                    GameRules.BooleanValue.m_46250_(true)
            );
        } catch (Exception e) {
            System.err.println("нихуя не загрузился геймрул: " + e.getMessage());
        }
    }

    /**
     * May return null when registration failed.
     */
    public static GameRules.Key<GameRules.BooleanValue> getGameRuleKey() {
        return OVERPED_INVENTORY;
    }

    private static Item getLockedItem() {
        Item found = ForgeRegistries.ITEMS.getValue(LOCKED_RL);
        return found == null ? Items.f_42127_ : found;
    }

    /**
     * Each call builds a new stack carrying LOCK_TAG=true, so no two slots share a placeholder
     * instance.
     */
    private static ItemStack createPlaceholder() {
        ItemStack s = new ItemStack(getLockedItem());
        CompoundTag tag = s.m_41784_();
        tag.m_128379_(LOCK_TAG, true);
        return s;
    }

    /**
     * Null and empty stacks are never placeholders, and a stack without a tag is rejected before
     * LOCK_TAG is read.
     */
    private static boolean isPlaceholder(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return false;
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return false;
        return tag.m_128441_(LOCK_TAG) && tag.m_128471_(LOCK_TAG);
    }

    /**
     * Returns true whenever the value can't be read, meaning a null player or level, no matching
     * rule, or any exception. It first asks the level's rules using the stored key; if the key is
     * null or gives no value, it reads the private rules map of GameRules and returns the first
     * boolean entry whose name matches.
     */
    private static boolean isGameRuleEnabled(ServerPlayer player) {
        if (player == null || player.m_9236_() == null) return true;

        try {
            if (OVERPED_INVENTORY != null) {
                GameRules.BooleanValue value = player.m_9236_().m_46469_().m_46170_(OVERPED_INVENTORY);
                if (value != null) {
                    return value.m_46223_();
                }
            }

            GameRules rules = player.m_9236_().m_46469_();
            // If this field can't be found, the exception reaches the catch below and the rule
            // reads as enabled.
            Field rulesField = GameRules.class.getDeclaredField("rules");
            rulesField.setAccessible(true);
            Map<GameRules.Key<?>, GameRules.Value<?>> rulesMap = (Map<GameRules.Key<?>, GameRules.Value<?>>) rulesField.get(rules);

            for (Map.Entry<GameRules.Key<?>, GameRules.Value<?>> entry : rulesMap.entrySet()) {
                if (entry.getKey().m_46328_().equals(GAMERULE_NAME) && entry.getValue() instanceof GameRules.BooleanValue) {
                    return ((GameRules.BooleanValue) entry.getValue()).m_46223_();
                }
            }

            // No entry has this name, so the restriction is treated as on, the same as the
            // registered default.
            return true;
        } catch (Exception e) {
            return true;
        }
    }

    // возвращает true если у игрока ОТКРЫТ ЛЮБОЙ контейнер или Ender Chest
    private static boolean hasAnyContainerOpen(ServerPlayer player) {
        // если есть другое меню (не инвентарь по умолчанию) считаем это открытым container
        if (player.f_36096_ != null && player.f_36096_ != player.f_36095_) return true;
        // This class only reads the set; it is filled through the public field.
        if (enderChestOpen.contains(player.m_20148_())) return true;
        return false;
    }

    /**
     * Cancels the vanilla pickup and puts the stack into the hotbar itself. The entity on the
     * ground is removed only once the whole stack has been absorbed. If the hotbar can't take all
     * of it, the rest stays on the ground with its count already reduced by the merge loop.
     */
    @SubscribeEvent
    public static void onItemPickup(EntityItemPickupEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.m_7500_() || player.m_5833_()) return;
        if (!isGameRuleEnabled(player)) return;
        if (hasAnyContainerOpen(player)) return; // при открытом контейнере подбор идёт как обычно

        ItemStack pickupItem = event.getItem().m_32055_();
        // Placeholder stacks lying on the ground are never picked up.
        if (isPlaceholder(pickupItem)) { event.setCanceled(true); return; }

        Inventory inv = player.m_150109_();
        // Cancelled before anything is inserted, so the stack never lands in storage slots 9–35.
        event.setCanceled(true);

        // попытка влить в существующие стаки хотбара
        for (int h = 0; h < 9; ++h) {
            ItemStack cur = inv.m_8020_(h);
            if (cur.m_41619_() || isPlaceholder(cur)) continue;
            // Only stacks matching the picked-up one merge. For example, 50 in a slot with a limit
            // of 64 gives space 14, so a pickup of 20 adds 14 there and carries 6 on to later
            // slots.
            if (!ItemStack.m_150942_(cur, pickupItem)) continue;
            int space = cur.m_41741_() - cur.m_41613_();
            if (space <= 0) continue;
            int toAdd = Math.min(space, pickupItem.m_41613_());
            cur.m_41769_(toAdd);
            pickupItem.m_41774_(toAdd);
            if (pickupItem.m_41619_()) {
                event.getItem().m_146870_();
                return;
            }
        }

        // положить в первый пустой хотбар слот
        for (int h = 0; h < 9; ++h) {
            ItemStack cur = inv.m_8020_(h);
            if (cur.m_41619_() || isPlaceholder(cur)) {
                // A copy goes in, so the slot doesn't share a stack object with the ground entity.
                inv.m_6836_(h, pickupItem.m_41777_());
                event.getItem().m_146870_();
                return;
            }
        }
    }

    /**
     * Throwing out a placeholder is cancelled, so it can't leave the inventory as an entity.
     */
    @SubscribeEvent
    public static void onItemToss(ItemTossEvent event) {
        if (isPlaceholder(event.getEntity().m_32055_())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The tick event fires in both phases, so filtering to END runs this once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        if (!(event.player instanceof ServerPlayer player)) return;

        // дополнительная защита от проблем с контекстом
        if (player.m_213877_() || player.m_9236_() == null) return;

        // проверяем что мы на сервере
        if (player.m_9236_().f_46443_) return;

        Inventory inv = player.m_150109_();

        boolean isCreativeOrSpectator = player.m_7500_() || player.m_5833_();
        boolean gameRuleEnabled = isGameRuleEnabled(player);

        // если геймрул выключен или игрок creative/spectator — убираем все placeholder-слоты
        if (!gameRuleEnabled || isCreativeOrSpectator) {
            clearAllPlaceholders(inv);
            return;
        }

        // если юзер открыл любой контейнер (в том числе ender chest) — ничего не переносим
        if (hasAnyContainerOpen(player)) {
            // но уберём все плейсхолдеры чтобы небыло багов
            clearAllPlaceholders(inv);
            return;
        }

        // иначе — переносим всё из main inventory в хотбар (или дроп) и очищаем main inventory
        enforceRestrictions(player, inv);
    }

    /**
     * Order matters. Each storage and armor slot is emptied into the hotbar before it becomes a
     * placeholder, and only then are hotbar placeholders stripped. Slots that already hold a
     * placeholder are skipped, so after the first pass only items that appear there later are
     * moved.
     */
    private static void enforceRestrictions(ServerPlayer player, Inventory inv) {
        // переносим содержимое stored slots (9..35) и armor в хотбарные/дроп
        for (int i = 9; i <= 35; ++i) {
            ItemStack cur = inv.m_8020_(i);
            if (isPlaceholder(cur)) continue;
            if (!cur.m_41619_()) {
                moveToHotbarOrDrop(player, inv, cur);
            }
            // Empty slots get a placeholder too, so every storage slot stays filled and none
            // counts as empty.
            inv.m_6836_(i, createPlaceholder());
        }

        // armor (0..3)
        for (int a = 0; a < inv.f_35975_.size(); ++a) {
            // Worn armor is taken off the same way, so no armor stays equipped while the rule
            // applies.
            ItemStack cur = inv.f_35975_.get(a);
            if (isPlaceholder(cur)) continue;
            if (!cur.m_41619_()) {
                moveToHotbarOrDrop(player, inv, cur);
            }
            inv.f_35975_.set(a, createPlaceholder());
        }

        // убираем плейсхолдеры в хотбаре (чтобы хотбар был чист)
        for (int h = 0; h < 9; ++h) {
            if (isPlaceholder(inv.m_8020_(h))) {
                // Hotbar slots must hold real items or nothing, so a placeholder here becomes the
                // empty stack.
                inv.m_6836_(h, ItemStack.f_41583_);
            }
        }
    }

    /**
     * Reverses the marking: placeholders in storage, armor and hotbar become empty, while real
     * items stay where they are.
     */
    private static void clearAllPlaceholders(Inventory inv) {
        for (int i = 9; i <= 35; ++i) {
            if (isPlaceholder(inv.m_8020_(i))) inv.m_6836_(i, ItemStack.f_41583_);
        }
        for (int a = 0; a < inv.f_35975_.size(); ++a) {
            if (isPlaceholder(inv.f_35975_.get(a))) inv.f_35975_.set(a, ItemStack.f_41583_);
        }
        for (int h = 0; h < 9; ++h) {
            if (isPlaceholder(inv.m_8020_(h))) inv.m_6836_(h, ItemStack.f_41583_);
        }
    }

    /**
     * Merging reduces the passed stack's count in place. Whatever remains is copied into the first
     * empty or placeholder hotbar slot, or else dropped as an item entity at the player's
     * position. The caller then overwrites the source slot.
     */
    private static void moveToHotbarOrDrop(ServerPlayer player, Inventory inv, ItemStack stack) {
        if (isPlaceholder(stack) || stack.m_41619_()) return;

        if (player.m_213877_() || player.m_9236_() == null) return;

        // попытка мерджить с существующими стаками хотбара
        for (int h = 0; h < 9; ++h) {
            ItemStack cur = inv.m_8020_(h);
            if (cur.m_41619_() || isPlaceholder(cur)) continue;
            if (!ItemStack.m_150942_(cur, stack)) continue;
            int space = cur.m_41741_() - cur.m_41613_();
            if (space <= 0) continue;
            int toAdd = Math.min(space, stack.m_41613_());
            cur.m_41769_(toAdd);
            stack.m_41774_(toAdd);
            if (stack.m_41619_()) return;
        }

        // положить в первый пустой хотбар слот
        for (int h = 0; h < 9; ++h) {
            ItemStack cur = inv.m_8020_(h);
            if (cur.m_41619_() || isPlaceholder(cur)) {
                inv.m_6836_(h, stack.m_41777_());
                return;
            }
        }

        // если хотбар полон — дропаем в мир (только если сервер и валидный контекст)
        try {
            // A copy is spawned; any throwable from creating or adding the entity is ignored.
            ItemEntity drop = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), stack.m_41777_());
            player.m_9236_().m_7967_(drop);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Empties the death drop list of any Player with the rule on. A Player that is not a
     * ServerPlayer is cleared without the rule being checked.
     */
    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        // дропы игрока отключены, если геймрул включён
        if (!(event.getEntity() instanceof Player player)) return;
        if (player instanceof ServerPlayer sp && !isGameRuleEnabled(sp)) return;
        event.getDrops().clear();
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // A removed player or a missing level leaves the inventory untouched.
        if (player.m_213877_() || player.m_9236_() == null) return;

        // Leaving the End through its exit portal respawns the player without a death.
        if (event.isEndConquered() || !isGameRuleEnabled(player)) return;

        Inventory inv = player.m_150109_();
        // On respawn after a death with the rule on, the main inventory and armor are wiped.
        inv.m_6211_();
        for (int a = 0; a < inv.f_35975_.size(); ++a) {
            inv.f_35975_.set(a, ItemStack.f_41583_);
        }
    }
}
