// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla blocks the mod names, under their vanilla ids (SRG field, then the id). */
public class Blocks {
    public static final Block f_50016_ = reg("air", new Block(Properties.m_284310_().air().m_60910_()));
    public static final Block f_50069_ = reg("stone", new Block(Properties.m_284310_().m_60913_(1.5F, 6F)));
    public static final Block f_50752_ = reg("bedrock", new Block(Properties.m_284310_().m_60913_(-1F, 3600000F)));
    public static final Block f_50134_ = reg("netherrack", new Block(Properties.m_284310_().m_60978_(0.4F)));
    public static final Block f_49990_ = reg("water", new LiquidBlock(() -> Fluids.f_76193_, Properties.m_284310_().m_60910_().liquid().m_60978_(100F)));
    public static final Block f_49991_ = reg("lava", new LiquidBlock(() -> Fluids.f_76195_, Properties.m_284310_().light(15).m_60910_().liquid().m_60978_(100F)));
    public static final Block f_50087_ = reg("chest", new ChestBlock(Properties.m_284310_().m_60978_(2.5F))); // CHEST
    public static final Block f_50154_ = reg("oak_door", new DoorBlock(Properties.m_284310_().m_60978_(3F))); // OAK_DOOR
    /**
     * Ice is a plain Block here, so it neither melts in light nor leaves water when broken, as
     * Minecraft's IceBlock does.
     */
    public static final Block f_50126_ = reg("ice", new Block(Properties.m_284310_().m_60978_(0.5F))); // ICE
    public static final Block f_50354_ = reg("packed_ice", new Block(Properties.m_284310_().m_60978_(0.5F))); // PACKED_ICE
    public static final Block f_50260_ = reg("dragon_egg", new FallingBlock(Properties.m_284310_().m_60913_(3F, 9F))); // DRAGON_EGG
    public static final Block f_50568_ = reg("blue_ice", new Block(Properties.m_284310_().m_60978_(2.8F))); // BLUE_ICE
    public static final Block f_50080_ = reg("obsidian", new Block(Properties.m_284310_().m_60913_(50F, 1200F))); // OBSIDIAN
    /**
     * The portal is a plain Block: it sends nothing to another dimension and stays when its frame
     * is broken, where Minecraft's NetherPortalBlock does both.
     */
    public static final Block f_50142_ = reg("nether_portal", new Block(Properties.m_284310_().m_60910_().m_60913_(-1F, 0F))); // NETHER_PORTAL
    /**
     * Fire here is a plain Block whose placement only hands off to PortalShape.tryLight; it never
     * spreads, burns nearby blocks, ages out or is removed when it cannot stay, all of which
     * Minecraft's fire does.
     */
    public static final Block f_50083_ = reg("fire", new Block(Properties.m_284310_().light(15).m_60910_().m_60978_(0F)) {
        @Override public void m_6807_(net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState old, boolean moving) { net.minecraft.world.level.portal.PortalShape.tryLight(level, pos); } // onPlace: may light a portal
    }); // FIRE

    public static final Block f_49992_ = reg("sand", new FallingBlock(Properties.m_284310_().m_60978_(0.5F))); // SAND
    public static final Block f_49994_ = reg("gravel", new FallingBlock(Properties.m_284310_().m_60978_(0.6F))); // GRAVEL
    public static final Block f_49995_ = reg("gold_ore", new Block(Properties.m_284310_().m_60913_(3F, 3F))); // GOLD_ORE
    public static final Block f_49996_ = reg("iron_ore", new Block(Properties.m_284310_().m_60913_(3F, 3F))); // IRON_ORE
    /**
     * Ores are plain Blocks: getExpDrop gives 0 and drops returns the ore block itself, while
     * Minecraft's ores drop experience and their loot-table items, such as coal or raw iron.
     */
    public static final Block f_49997_ = reg("coal_ore", new Block(Properties.m_284310_().m_60913_(3F, 3F))); // COAL_ORE
    public static final Block f_50030_ = reg("powered_rail", new PoweredRailBlock(Properties.m_284310_().m_60910_().m_60978_(0.7F))); // POWERED_RAIL
    public static final Block f_50031_ = reg("detector_rail", new Block(Properties.m_284310_().m_60910_().m_60978_(0.7F))); // DETECTOR_RAIL
    public static final Block f_50032_ = reg("sticky_piston", new net.minecraft.world.level.block.piston.PistonBaseBlock(true, Properties.m_284310_().m_60978_(1.5F))); // STICKY_PISTON
    public static final Block f_50034_ = reg("grass", new BushBlock(Properties.m_284310_().m_60910_().m_280170_())); // GRASS
    public static final Block f_50035_ = reg("fern", new BushBlock(Properties.m_284310_().m_60910_().m_280170_())); // FERN
    public static final Block f_50039_ = reg("piston", new net.minecraft.world.level.block.piston.PistonBaseBlock(false, Properties.m_284310_().m_60978_(1.5F))); // PISTON
    public static final Block f_50061_ = reg("dispenser", new DispenserBlock(Properties.m_284310_().m_60978_(3.5F))); // DISPENSER
    public static final Block f_50078_ = reg("bookshelf", new Block(Properties.m_284310_().m_60978_(1.5F))); // BOOKSHELF
    public static final Block f_50081_ = reg("torch", new Block(Properties.m_284310_().light(14).m_60910_())); // TORCH
    public static final Block f_50082_ = reg("wall_torch", new Block(Properties.m_284310_().light(14).m_60910_())); // WALL_TORCH
    public static final Block f_50085_ = reg("spawner", new Block(Properties.m_284310_().m_60978_(5F))); // SPAWNER
    public static final Block f_50088_ = reg("redstone_wire", new Block(Properties.m_284310_().m_60910_())); // REDSTONE_WIRE
    public static final Block f_50089_ = reg("diamond_ore", new Block(Properties.m_284310_().m_60913_(3F, 3F))); // DIAMOND_ORE
    public static final Block f_50091_ = reg("crafting_table", new CraftingTableBlock(Properties.m_284310_().m_60978_(2.5F))); // CRAFTING_TABLE
    public static final Block f_50093_ = reg("farmland", new Block(Properties.m_284310_().m_60978_(0.6F))); // FARMLAND
    public static final Block f_50094_ = reg("furnace", new FurnaceBlock(Properties.m_284310_().m_60978_(3.5F))); // FURNACE
    public static final Block f_50111_ = reg("dandelion", new BushBlock(Properties.m_284310_().m_60910_())); // DANDELION
    public static final Block f_50112_ = reg("poppy", new BushBlock(Properties.m_284310_().m_60910_())); // POPPY
    public static final Block f_50120_ = reg("oxeye_daisy", new BushBlock(Properties.m_284310_().m_60910_())); // OXEYE_DAISY
    public static final Block f_50121_ = reg("cornflower", new BushBlock(Properties.m_284310_().m_60910_())); // CORNFLOWER
    public static final Block f_50123_ = reg("redstone_wall_torch", new Block(Properties.m_284310_().light(7).m_60910_())); // REDSTONE_WALL_TORCH
    public static final Block f_50133_ = reg("pumpkin", new Block(Properties.m_284310_().m_60978_(1F))); // PUMPKIN
    public static final Block f_50135_ = reg("soul_sand", new Block(Properties.m_284310_().m_60978_(0.5F))); // SOUL_SAND
    public static final Block f_50136_ = reg("soul_soil", new Block(Properties.m_284310_().m_60978_(0.5F))); // SOUL_SOIL
    public static final Block f_49999_ = reg("oak_log", new RotatedPillarBlock(Properties.m_284310_().m_60978_(2F))); // OAK_LOG
    public static final Block f_50137_ = reg("basalt", new RotatedPillarBlock(Properties.m_284310_().m_60913_(1.25F, 4.2F))); // BASALT
    public static final Block f_50139_ = reg("soul_torch", new Block(Properties.m_284310_().light(10).m_60910_())); // SOUL_TORCH
    public static final Block f_50140_ = reg("soul_wall_torch", new Block(Properties.m_284310_().light(10).m_60910_())); // SOUL_WALL_TORCH
    public static final Block f_50143_ = reg("carved_pumpkin", new Block(Properties.m_284310_().m_60978_(1F))); // CARVED_PUMPKIN
    public static final Block f_50146_ = reg("repeater", new RepeaterBlock(Properties.m_284310_().m_60910_())); // REPEATER
    public static final Block f_50156_ = reg("rail", new Block(Properties.m_284310_().m_60910_().m_60978_(0.7F))); // RAIL
    public static final Block f_50173_ = reg("redstone_ore", new Block(Properties.m_284310_().m_60913_(3F, 3F))); // REDSTONE_ORE
    public static final Block f_50174_ = reg("redstone_torch", new Block(Properties.m_284310_().light(7).m_60910_())); // REDSTONE_TORCH
    public static final Block f_50186_ = reg("melon", new Block(Properties.m_284310_().m_60978_(1F))); // MELON
    public static final Block f_50195_ = reg("mycelium", new Block(Properties.m_284310_().m_60978_(0.6F))); // MYCELIUM
    public static final Block f_50264_ = reg("emerald_ore", new Block(Properties.m_284310_().m_60913_(3F, 3F))); // EMERALD_ORE
    public static final Block f_50285_ = reg("activator_rail", new PoweredRailBlock(Properties.m_284310_().m_60910_().m_60978_(0.7F))); // ACTIVATOR_RAIL
    public static final Block f_50286_ = reg("dropper", new DropperBlock(Properties.m_284310_().m_60978_(3.5F))); // DROPPER
    public static final Block f_50325_ = reg("trapped_chest", new TrappedChestBlock(Properties.m_284310_().m_60978_(2.5F))); // TRAPPED_CHEST
    public static final Block f_50328_ = reg("comparator", new ComparatorBlock(Properties.m_284310_().m_60910_())); // COMPARATOR
    public static final Block f_50332_ = reg("hopper", new HopperBlock(Properties.m_284310_().m_60913_(3F, 4.8F))); // HOPPER
    public static final Block f_50335_ = reg("hay_block", new RotatedPillarBlock(Properties.m_284310_().m_60978_(0.5F))); // HAY_BLOCK
    public static final Block f_50359_ = reg("tall_grass", new BushBlock(Properties.m_284310_().m_60910_().m_280170_())); // TALL_GRASS
    public static final Block f_50360_ = reg("large_fern", new BushBlock(Properties.m_284310_().m_60910_().m_280170_())); // LARGE_FERN
    /**
     * grass_block is a plain Block here, so it never spreads to dirt or turns to dirt when
     * covered, as Minecraft's GrassBlock does.
     */
    public static final Block f_50440_ = reg("grass_block", new Block(Properties.m_284310_().m_60978_(0.6F))); // GRASS_BLOCK
    public static final Block f_50450_ = reg("magma_block", new Block(Properties.m_284310_().light(3).m_60978_(0.5F))); // MAGMA_BLOCK
    public static final Block f_50456_ = reg("shulker_box", new ShulkerBoxBlock(Properties.m_284310_().m_60978_(2F))); // SHULKER_BOX
    public static final Block f_50489_ = reg("end_rod", new Block(Properties.m_284310_().light(14).m_60910_())); // END_ROD
    public static final Block f_50493_ = reg("dirt", new Block(Properties.m_284310_().m_60978_(0.5F))); // DIRT
    public static final Block f_50546_ = reg("coarse_dirt", new Block(Properties.m_284310_().m_60978_(0.5F))); // COARSE_DIRT
    public static final Block f_50599_ = reg("podzol", new Block(Properties.m_284310_().m_60978_(0.5F))); // PODZOL
    public static final Block f_50618_ = reg("barrel", new BarrelBlock(Properties.m_284310_().m_60978_(2.5F))); // BARREL
    public static final Block f_50619_ = reg("smoker", new SmokerBlock(Properties.m_284310_().m_60978_(3.5F))); // SMOKER
    public static final Block f_50620_ = reg("blast_furnace", new BlastFurnaceBlock(Properties.m_284310_().m_60978_(3.5F))); // BLAST_FURNACE
    public static final Block f_50652_ = reg("cobblestone", new Block(Properties.m_284310_().m_60913_(2F, 6F))); // COBBLESTONE
    public static final Block f_50654_ = reg("crimson_roots", new BushBlock(Properties.m_284310_().m_60910_().m_280170_())); // CRIMSON_ROOTS
    public static final Block f_50681_ = reg("lantern", new Block(Properties.m_284310_().light(15).m_60978_(3.5F))); // LANTERN
    public static final Block f_50682_ = reg("soul_lantern", new Block(Properties.m_284310_().light(10).m_60978_(3.5F))); // SOUL_LANTERN
    public static final Block f_50690_ = reg("warped_nylium", new Block(Properties.m_284310_().m_60978_(0.4F))); // WARPED_NYLIUM
    public static final Block f_50691_ = reg("warped_fungus", new BushBlock(Properties.m_284310_().m_60910_())); // WARPED_FUNGUS
    public static final Block f_50693_ = reg("warped_roots", new BushBlock(Properties.m_284310_().m_60910_().m_280170_())); // WARPED_ROOTS
    public static final Block f_50694_ = reg("nether_sprouts", new BushBlock(Properties.m_284310_().m_60910_().m_280170_())); // NETHER_SPROUTS
    public static final Block f_50699_ = reg("crimson_nylium", new Block(Properties.m_284310_().m_60978_(0.4F))); // CRIMSON_NYLIUM
    public static final Block f_50700_ = reg("crimson_fungus", new BushBlock(Properties.m_284310_().m_60910_())); // CRIMSON_FUNGUS
    public static final Block f_50715_ = reg("composter", new Block(Properties.m_284310_().m_60978_(0.6F))); // COMPOSTER
    public static final Block f_50730_ = reg("blackstone", new Block(Properties.m_284310_().m_60913_(1.5F, 6F))); // BLACKSTONE
    public static final Block f_152468_ = reg("deepslate_iron_ore", new Block(Properties.m_284310_().m_60913_(4.5F, 3F))); // DEEPSLATE_IRON_ORE
    public static final Block f_152473_ = reg("deepslate_redstone_ore", new Block(Properties.m_284310_().m_60913_(4.5F, 3F))); // DEEPSLATE_REDSTONE_ORE
    public static final Block f_152474_ = reg("deepslate_diamond_ore", new Block(Properties.m_284310_().m_60913_(4.5F, 3F))); // DEEPSLATE_DIAMOND_ORE
    public static final Block f_152550_ = reg("deepslate", new RotatedPillarBlock(Properties.m_284310_().m_60913_(3F, 6F))); // DEEPSLATE
    public static final Block f_220864_ = reg("mud", new Block(Properties.m_284310_().m_60978_(0.5F))); // MUD

    static Block reg(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }
}
