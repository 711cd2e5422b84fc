// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla items the mod names, under their vanilla ids. */
public class Items {
    /**
     * Minecraft's air item is an AirItem tied to the air block; here it is a plain Item.
     */
    public static final Item f_41852_ = reg("air", new Item(new Item.Properties())); // AIR
    public static final Item f_42446_ = reg("bucket", new BucketItem(net.minecraft.world.level.material.Fluids.f_76191_, new Item.Properties().m_41487_(16))); // BUCKET
    /**
     * Minecraft also gives the water bucket an empty bucket as its crafting remainder, but none is
     * set here.
     */
    public static final Item f_42447_ = reg("water_bucket", new BucketItem(net.minecraft.world.level.material.Fluids.f_76193_, new Item.Properties().m_41487_(1))); // WATER_BUCKET

    /**
     * Minecraft uses a standing-and-wall block item, which places the wall torch on a side face;
     * here it is a plain BlockItem.
     */
    public static final Item f_41978_ = reg("redstone_torch", new BlockItem(net.minecraft.world.level.block.Blocks.f_50174_, new Item.Properties())); // REDSTONE_TORCH
    public static final Item f_42127_ = reg("barrier", new Item(new Item.Properties())); // BARRIER
    public static final Item f_42403_ = reg("gunpowder", new Item(new Item.Properties())); // GUNPOWDER
    public static final Item f_42449_ = reg("minecart", new Item(new Item.Properties().m_41487_(1))); // MINECART
    public static final Item f_42451_ = reg("redstone", new BlockItem(net.minecraft.world.level.block.Blocks.f_50088_, new Item.Properties())); // REDSTONE
    public static final Item f_42484_ = reg("flint", new Item(new Item.Properties())); // FLINT
    public static final Item f_42499_ = reg("bone", new Item(new Item.Properties())); // BONE
    public static final Item f_42517_ = reg("book", new Item(new Item.Properties())); // BOOK
    public static final Item f_42519_ = reg("chest_minecart", new Item(new Item.Properties().m_41487_(1))); // CHEST_MINECART
    public static final Item f_42520_ = reg("furnace_minecart", new Item(new Item.Properties().m_41487_(1))); // FURNACE_MINECART
    public static final Item f_42524_ = reg("clock", new Item(new Item.Properties())); // CLOCK
    public static final Item f_42525_ = reg("glowstone_dust", new Item(new Item.Properties())); // GLOWSTONE_DUST
    public static final Item f_42583_ = reg("rotten_flesh", new Item(new Item.Properties())); // ROTTEN_FLESH
    public static final Item f_42584_ = reg("ender_pearl", new Item(new Item.Properties().m_41487_(16))); // ENDER_PEARL
    public static final Item f_42585_ = reg("blaze_rod", new Item(new Item.Properties())); // BLAZE_ROD
    public static final Item f_42590_ = reg("glass_bottle", new Item(new Item.Properties())); // GLASS_BOTTLE
    public static final Item f_42591_ = reg("spider_eye", new Item(new Item.Properties())); // SPIDER_EYE
    public static final Item NAME_TAG = reg("name_tag", new NameTagItem(new Item.Properties()));
    public static final Item f_42686_ = reg("nether_star", new Item(new Item.Properties())); // NETHER_STAR
    public static final Item f_42693_ = reg("tnt_minecart", new Item(new Item.Properties().m_41487_(1))); // TNT_MINECART
    public static final Item f_42694_ = reg("hopper_minecart", new Item(new Item.Properties().m_41487_(1))); // HOPPER_MINECART
    public static final Item f_42695_ = reg("prismarine_shard", new Item(new Item.Properties())); // PRISMARINE_SHARD
    public static final Item f_42735_ = reg("dragon_breath", new Item(new Item.Properties())); // DRAGON_BREATH

    /** Every other vanilla block that has an item gets its block item */
    static {
        java.util.Set<String> none = java.util.Set.of("air", "water", "lava", "wall_torch", "soul_wall_torch", "redstone_wall_torch", "nether_portal", "fire");
        for (net.minecraft.world.level.block.Block b : java.util.List.copyOf(ForgeRegistries.BLOCKS.getValues())) {
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(b);
            // Any vanilla block not in the list and still without an item gets a plain BlockItem
            // here, even a block that Minecraft gives no item.
            if (id.m_135827_().equals("minecraft") && !none.contains(id.m_135815_()) && !Item.f_41373_.containsKey(b) && !ForgeRegistries.ITEMS.containsKey(id)) reg(id.m_135815_(), new BlockItem(b, new Item.Properties()));
        }
    }

    static Item reg(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
