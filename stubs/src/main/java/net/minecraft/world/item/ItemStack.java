// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0); // EMPTY

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }

    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; } // getItem
    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; } // isEmpty
    public int m_41613_() { return m_41619_() ? 0 : count; } // getCount
    public void m_41764_(int c) { count = c; } // setCount
    public void m_41769_(int n) { count += n; } // grow
    public void m_41774_(int n) { count -= n; } // shrink
    public int m_41741_() { return m_41619_() ? 64 : item.m_41459_(); } // getMaxStackSize
    public boolean m_150930_(Item i) { return m_41720_() == i; } // is
    public net.minecraft.world.InteractionResultHolder<ItemStack> m_41682_(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) { return m_41720_().m_7203_(level, player, hand); } // use
    public ItemStack m_41671_(net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity entity) { return m_41720_().m_5922_(this, level, entity); } // finishUsingItem
    public int m_41779_() { return m_41720_().m_8105_(this); } // getUseDuration
    public net.minecraft.world.InteractionResult m_41661_(net.minecraft.world.item.context.UseOnContext ctx) { return m_41720_().m_6225_(ctx); } // useOn

    public CompoundTag m_41783_() { return tag; } // getTag
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; } // getOrCreateTag
    /**
     * Minecraft also requires Name to be a string tag, while here a Name of any type counts.
     */
    public boolean m_41788_() { return tag != null && tag.m_128469_("display").m_128441_("Name"); } // hasCustomHoverName
    /** getHoverName: the custom name (kept as its text, not as JSON) or the item's name */
    public net.minecraft.network.chat.Component m_41611_() { return m_41788_() ? net.minecraft.network.chat.Component.m_237113_(tag.m_128469_("display").m_128461_("Name")) : m_41720_().m_7626_(this); }
    public ItemStack m_41714_(net.minecraft.network.chat.Component name) { CompoundTag d = m_41784_().m_128469_("display"); d.m_128359_("Name", name.m_6111_()); tag.m_128365_("display", d); return this; } // setHoverName

    public ItemStack m_41777_() { // copy
        if (m_41619_()) return f_41583_;
        ItemStack s = new ItemStack(item, count);
        s.tag = tag == null ? null : tag.m_6426_();
        return s;
    }

    /** save: {id, Count, Damage, tag} */
    public CompoundTag m_41739_(CompoundTag t) {
        t.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        // Minecraft writes Count as a byte, but here it is written as an int.
        t.m_128405_("Count", m_41613_());
        if (tag != null) t.m_128365_("tag", tag.m_6426_());
        return t;
    }

    /** of: a stack read back from save */
    public static ItemStack m_41712_(CompoundTag t) {
        if (t.m_128451_("Count") <= 0) return f_41583_;
        Item i = ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation(t.m_128461_("id")));
        if (i == null) return f_41583_;
        ItemStack s = new ItemStack(i, t.m_128451_("Count"));
        // Minecraft stores a copy of the saved tag, but here the stack shares that compound with
        // t.
        if (t.m_128425_("tag", 10)) s.tag = t.m_128469_("tag");
        return s;
    }

    public ItemStack m_255036_(int c) { ItemStack s = m_41777_(); if (!s.m_41619_()) s.count = c; return s; } // copyWithCount

    /** isSameItemSameTags */
    public static boolean m_41728_(ItemStack a, ItemStack b) { return a.m_41619_() && b.m_41619_() || a.m_41613_() == b.m_41613_() && m_150942_(a, b); } // matches
    /**
     * Minecraft treats two empty stacks as the same whatever their tags, and it also compares
     * Forge capabilities; here the tags must simply be equal.
     */
    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag); }
    /** isSameItem */
    public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }

    /**
     * Minecraft prints only the id's path, such as "1 stone", while here the full id is printed.
     */
    @Override public String toString() { return m_41613_() + " " + ForgeRegistries.ITEMS.getKey(m_41720_()); }
}
