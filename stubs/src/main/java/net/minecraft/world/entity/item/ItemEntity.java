// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.entity.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public static final EntityType<ItemEntity> TYPE = EntityType.Builder.<ItemEntity>m_20704_(ItemEntity::new, net.minecraft.world.entity.MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");
    static { net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("item"), TYPE); }

    private ItemStack stack = ItemStack.f_41583_;
    private boolean glowing;
    private int pickupDelay = 10;

    public ItemEntity(EntityType<ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(TYPE, level);
        m_6034_(x, y, z);
        this.stack = stack;
    }

    public ItemStack m_32055_() { return stack; } // getItem
    public void m_146915_(boolean g) { glowing = g; } // setGlowingTag
    public void m_32010_(int ticks) { pickupDelay = ticks; } // setPickUpDelay

    /**
     * This stub's tick only counts the pickup delay down, unlike the game's ItemEntity, which also
     * applies gravity, merges nearby like items and discards itself once its age reaches its
     * lifespan (6000 ticks by default).
     */
    @Override public void m_8119_() { super.m_8119_(); if (pickupDelay > 0) pickupDelay--; }

    /** playerTouch: once the pickup delay is over, EntityItemPickupEvent (cancelled, it stays), then into the inventory; gone when all taken */
    public void m_6123_(net.minecraft.world.entity.player.Player player) {
        if (m_9236_().m_5776_() || pickupDelay > 0 || m_213877_()) return;
        net.minecraftforge.event.entity.player.EntityItemPickupEvent event = new net.minecraftforge.event.entity.player.EntityItemPickupEvent(player, this);
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event)) return;
        if (event.getResult() != net.minecraftforge.eventbus.api.Event.Result.ALLOW) player.m_150109_().m_36054_(stack);
        if (stack.m_41619_()) m_146870_();
    }
}
