/*
 * Declares the mod's block registry under the "overped" namespace, with one RegistryObject handle
 * per block. The DeferredRegister keeps each constructor reference as a supplier and builds the
 * block only when Forge runs block registration, after REGISTRY has been attached to the mod event
 * bus. Until then, calling get() on any handle fails, so other code should read these handles only
 * after registration.
 */
package solralor.overped.init;

import solralor.overped.block.CasseteBlock;
import solralor.overped.block.CobblestoneBlock;
import solralor.overped.block.ComputingMachineBlock;
import solralor.overped.block.ConcentratorBlock;
import solralor.overped.block.DeadBushBlock;
import solralor.overped.block.DirtBlock;
import solralor.overped.block.GarbageBlock;
import solralor.overped.block.GrassBlockBlock;
import solralor.overped.block.ImpactShieldBlock;
import solralor.overped.block.OakLeavesBlock;
import solralor.overped.block.OakLogBlock;
import solralor.overped.block.OveridiumBlockBlock;
import solralor.overped.block.SandstoneBlock;
import solralor.overped.block.StrippedOakLogBlock;
import solralor.overped.block.VolcanicBlockBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class OverpedModBlocks {
	/**
	 * The "overped" namespace keeps every id here apart from vanilla ids with the same path, so
	 * "cobblestone" becomes overped:cobblestone and does not replace minecraft:cobblestone.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "overped");
	/**
	 * Each registration path must be unique within REGISTRY and is the id stored in saved worlds,
	 * so renaming a path such as "cassete" orphans any blocks already placed under the old id.
	 */
	public static final RegistryObject<Block> OVERIDIUM_BLOCK = REGISTRY.register("overidium_block", OveridiumBlockBlock::new);
	public static final RegistryObject<Block> VOLCANIC_BLOCK = REGISTRY.register("volcanic_block", VolcanicBlockBlock::new);
	public static final RegistryObject<Block> IMPACT_SHIELD = REGISTRY.register("impact_shield", ImpactShieldBlock::new);
	public static final RegistryObject<Block> COBBLESTONE = REGISTRY.register("cobblestone", CobblestoneBlock::new);
	public static final RegistryObject<Block> SANDSTONE = REGISTRY.register("sandstone", SandstoneBlock::new);
	public static final RegistryObject<Block> COMPUTING_MACHINE = REGISTRY.register("computing_machine", ComputingMachineBlock::new);
	public static final RegistryObject<Block> CASSETE = REGISTRY.register("cassete", CasseteBlock::new);
	public static final RegistryObject<Block> DEAD_BUSH = REGISTRY.register("dead_bush", DeadBushBlock::new);
	public static final RegistryObject<Block> OAK_LOG = REGISTRY.register("oak_log", OakLogBlock::new);
	public static final RegistryObject<Block> STRIPPED_OAK_LOG = REGISTRY.register("stripped_oak_log", StrippedOakLogBlock::new);
	public static final RegistryObject<Block> OAK_LEAVES = REGISTRY.register("oak_leaves", OakLeavesBlock::new);
	public static final RegistryObject<Block> GRASS_BLOCK = REGISTRY.register("grass_block", GrassBlockBlock::new);
	public static final RegistryObject<Block> DIRT = REGISTRY.register("dirt", DirtBlock::new);
	public static final RegistryObject<Block> GARBAGE = REGISTRY.register("garbage", GarbageBlock::new);
	public static final RegistryObject<Block> CONCENTRATOR = REGISTRY.register("concentrator", ConcentratorBlock::new);
}
