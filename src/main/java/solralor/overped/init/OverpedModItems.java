/*
 * Declares every item the mod adds under the "overped" namespace and collects them in one deferred
 * item register. Most entries point at a dedicated item class through its constructor. Block items
 * go through the private block helpers, which take their name from the block's registry id. Spawn
 * eggs wrap entity types from OverpedModEntities. Each field is a RegistryObject handle whose
 * value exists only after Forge's item registration has run, so callers resolve it with get() at
 * use time instead of caching the item during class loading.
 */
package solralor.overped.init;

import solralor.overped.item.AdvancedClockCircuitItem;
import solralor.overped.item.AlarmClockItem;
import solralor.overped.item.AnemometerItem;
import solralor.overped.item.AngelClockItem;
import solralor.overped.item.AquaClockItem;
import solralor.overped.item.AttitudeIndicatorItem;
import solralor.overped.item.BrokenClockItem;
import solralor.overped.item.ChessClockItem;
import solralor.overped.item.ChildhoodClockItem;
import solralor.overped.item.ClockOfSevenCursesItem;
import solralor.overped.item.ClockPartsItem;
import solralor.overped.item.CompassClockItem;
import solralor.overped.item.CraneScalesItem;
import solralor.overped.item.DectrolitItem;
import solralor.overped.item.DemonicClockItem;
import solralor.overped.item.DigitalClockItem;
import solralor.overped.item.DontForgetClockItem;
import solralor.overped.item.ElectronicCalculatorItem;
import solralor.overped.item.FallClockItem;
import solralor.overped.item.GlassClockItem;
import solralor.overped.item.HolographicClockItem;
import solralor.overped.item.HourglassItem;
import solralor.overped.item.ItsTimeToHaveSomeClockItem;
import solralor.overped.item.KuwandItem;
import solralor.overped.item.MeterItem;
import solralor.overped.item.OKClockItem;
import solralor.overped.item.OldClockItem;
import solralor.overped.item.OveridiumItem;
import solralor.overped.item.PaperClockItem;
import solralor.overped.item.PoisonItem;
import solralor.overped.item.PrintedCircuitBoardItem;
import solralor.overped.item.RadioItem;
import solralor.overped.item.RechitItem;
import solralor.overped.item.ResidenceClockItem;
import solralor.overped.item.RlereItem;
import solralor.overped.item.ScrollClockItem;
import solralor.overped.item.SensorItem;
import solralor.overped.item.ShipClockItem;
import solralor.overped.item.StopwatchItem;
import solralor.overped.item.StorageModuleItem;
import solralor.overped.item.SunOnAStickWithClockItem;
import solralor.overped.item.SundialItem;
import solralor.overped.item.TotemClockItem;
import solralor.overped.item.TransistorItem;
import solralor.overped.item.WallClockItem;
import solralor.overped.item.WristwatchItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class OverpedModItems {
	/**
	 * Static fields are initialised top to bottom, and the block helpers read REGISTRY while the
	 * fields below are being set, so this declaration must stay above every field that calls
	 * block(). Otherwise the helpers would see null and class loading would fail. The register
	 * only stores suppliers; no Item is built until registration runs.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "overped");
	/**
	 * Each name becomes the registry path for that item, so it must be unique in this register. A
	 * repeated name makes DeferredRegister reject the second registration. The constructor
	 * reference is the supplier, so a new instance is made only when Forge asks for it.
	 */
	public static final RegistryObject<Item> BROKEN_CLOCK = REGISTRY.register("broken_clock", BrokenClockItem::new);
	public static final RegistryObject<Item> KUWAND = REGISTRY.register("kuwand", KuwandItem::new);
	public static final RegistryObject<Item> ALARM_CLOCK = REGISTRY.register("alarm_clock", AlarmClockItem::new);
	public static final RegistryObject<Item> OLD_CLOCK = REGISTRY.register("old_clock", OldClockItem::new);
	public static final RegistryObject<Item> HOURGLASS = REGISTRY.register("hourglass", HourglassItem::new);
	public static final RegistryObject<Item> CHILDHOOD_CLOCK = REGISTRY.register("childhood_clock", ChildhoodClockItem::new);
	public static final RegistryObject<Item> GLASS_CLOCK = REGISTRY.register("glass_clock", GlassClockItem::new);
	public static final RegistryObject<Item> RESIDENCE_CLOCK = REGISTRY.register("residence_clock", ResidenceClockItem::new);
	public static final RegistryObject<Item> FALL_CLOCK = REGISTRY.register("fall_clock", FallClockItem::new);
	public static final RegistryObject<Item> SUNDIAL = REGISTRY.register("sundial", SundialItem::new);
	public static final RegistryObject<Item> CHESS_CLOCK = REGISTRY.register("chess_clock", ChessClockItem::new);
	public static final RegistryObject<Item> DONT_FORGET_CLOCK = REGISTRY.register("dont_forget_clock", DontForgetClockItem::new);
	public static final RegistryObject<Item> WRISTWATCH = REGISTRY.register("wristwatch", WristwatchItem::new);
	public static final RegistryObject<Item> PAPER_CLOCK = REGISTRY.register("paper_clock", PaperClockItem::new);
	public static final RegistryObject<Item> STOPWATCH = REGISTRY.register("stopwatch", StopwatchItem::new);
	public static final RegistryObject<Item> METER = REGISTRY.register("meter", MeterItem::new);
	public static final RegistryObject<Item> HOLOGRAPHIC_CLOCK = REGISTRY.register("holographic_clock", HolographicClockItem::new);
	public static final RegistryObject<Item> OK_CLOCK = REGISTRY.register("ok_clock", OKClockItem::new);
	public static final RegistryObject<Item> COMPASS_CLOCK = REGISTRY.register("compass_clock", CompassClockItem::new);
	public static final RegistryObject<Item> TOTEM_CLOCK = REGISTRY.register("totem_clock", TotemClockItem::new);
	public static final RegistryObject<Item> DEMONIC_CLOCK = REGISTRY.register("demonic_clock", DemonicClockItem::new);
	public static final RegistryObject<Item> CRANE_SCALES = REGISTRY.register("crane_scales", CraneScalesItem::new);
	public static final RegistryObject<Item> SENSOR = REGISTRY.register("sensor", SensorItem::new);
	public static final RegistryObject<Item> DIGITAL_CLOCK = REGISTRY.register("digital_clock", DigitalClockItem::new);
	public static final RegistryObject<Item> SHIP_CLOCK = REGISTRY.register("ship_clock", ShipClockItem::new);
	public static final RegistryObject<Item> ANEMOMETER = REGISTRY.register("anemometer", AnemometerItem::new);
	public static final RegistryObject<Item> ATTITUDE_INDICATOR = REGISTRY.register("attitude_indicator", AttitudeIndicatorItem::new);
	public static final RegistryObject<Item> WALL_CLOCK = REGISTRY.register("wall_clock", WallClockItem::new);
	public static final RegistryObject<Item> ITS_TIME_TO_HAVE_SOME_CLOCK = REGISTRY.register("its_time_to_have_some_clock", ItsTimeToHaveSomeClockItem::new);
	public static final RegistryObject<Item> CLOCK_OF_SEVEN_CURSES = REGISTRY.register("clock_of_seven_curses", ClockOfSevenCursesItem::new);
	public static final RegistryObject<Item> AQUA_CLOCK = REGISTRY.register("aqua_clock", AquaClockItem::new);
	public static final RegistryObject<Item> SUN_ON_A_STICK_WITH_CLOCK = REGISTRY.register("sun_on_a_stick_with_clock", SunOnAStickWithClockItem::new);
	public static final RegistryObject<Item> ANGEL_CLOCK = REGISTRY.register("angel_clock", AngelClockItem::new);
	public static final RegistryObject<Item> RADIO = REGISTRY.register("radio", RadioItem::new);
	public static final RegistryObject<Item> SCROLL_CLOCK = REGISTRY.register("scroll_clock", ScrollClockItem::new);
	public static final RegistryObject<Item> CLOCK_PARTS = REGISTRY.register("clock_parts", ClockPartsItem::new);
	public static final RegistryObject<Item> TRANSISTOR = REGISTRY.register("transistor", TransistorItem::new);
	public static final RegistryObject<Item> ELECTRONIC_CALCULATOR = REGISTRY.register("electronic_calculator", ElectronicCalculatorItem::new);
	public static final RegistryObject<Item> OVERIDIUM = REGISTRY.register("overidium", OveridiumItem::new);
	/**
	 * Uses the two-argument helper so that the BlockItem gets properties carrying Rarity.RARE
	 * instead of defaults. The block comes from OverpedModBlocks.OVERIDIUM_BLOCK, which must be a
	 * registered RegistryObject<Block> by the time items are built.
	 */
	public static final RegistryObject<Item> OVERIDIUM_BLOCK = block(OverpedModBlocks.OVERIDIUM_BLOCK, new Item.Properties().m_41497_(Rarity.RARE));
	/**
	 * The one-argument helper gives the item fresh default properties. The item is registered
	 * under the same path as the block it places.
	 */
	public static final RegistryObject<Item> VOLCANIC_BLOCK = block(OverpedModBlocks.VOLCANIC_BLOCK);
	public static final RegistryObject<Item> PRINTED_CIRCUIT_BOARD = REGISTRY.register("printed_circuit_board", PrintedCircuitBoardItem::new);
	public static final RegistryObject<Item> ADVANCED_CLOCK_CIRCUIT = REGISTRY.register("advanced_clock_circuit", AdvancedClockCircuitItem::new);
	public static final RegistryObject<Item> STORAGE_MODULE = REGISTRY.register("storage_module", StorageModuleItem::new);
	/**
	 * Passes its own Properties instance, adjusted by the call chained on it, instead of the plain
	 * defaults the one-argument helper would create.
	 */
	public static final RegistryObject<Item> IMPACT_SHIELD = block(OverpedModBlocks.IMPACT_SHIELD, new Item.Properties().m_41486_());
	public static final RegistryObject<Item> DECTROLIT = REGISTRY.register("dectrolit", DectrolitItem::new);
	public static final RegistryObject<Item> POISON = REGISTRY.register("poison", PoisonItem::new);
	public static final RegistryObject<Item> COBBLESTONE = block(OverpedModBlocks.COBBLESTONE);
	public static final RegistryObject<Item> RLERE = REGISTRY.register("rlere", RlereItem::new);
	public static final RegistryObject<Item> SANDSTONE = block(OverpedModBlocks.SANDSTONE);
	/**
	 * ForgeSpawnEggItem receives the entity-type RegistryObject itself rather than its value, so
	 * the entity type need not exist when this supplier runs. Both colour arguments are -1, and
	 * the same pattern repeats for the other three drone spawn eggs below.
	 */
	public static final RegistryObject<Item> DRONEPED_SPAWN_EGG = REGISTRY.register("droneped_spawn_egg", () -> new ForgeSpawnEggItem(OverpedModEntities.DRONEPED, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> DRONEPED_IM_SPAWN_EGG = REGISTRY.register("droneped_im_spawn_egg", () -> new ForgeSpawnEggItem(OverpedModEntities.DRONEPED_IM, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> RECHIT = REGISTRY.register("rechit", RechitItem::new);
	public static final RegistryObject<Item> DRONEPED_SECSYS_SPAWN_EGG = REGISTRY.register("droneped_secsys_spawn_egg", () -> new ForgeSpawnEggItem(OverpedModEntities.DRONEPED_SECSYS, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> DRONEPED_FLY_SPAWN_EGG = REGISTRY.register("droneped_fly_spawn_egg", () -> new ForgeSpawnEggItem(OverpedModEntities.DRONEPED_FLY, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> COMPUTING_MACHINE = block(OverpedModBlocks.COMPUTING_MACHINE);
	public static final RegistryObject<Item> CASSETE = block(OverpedModBlocks.CASSETE);
	public static final RegistryObject<Item> DEAD_BUSH = block(OverpedModBlocks.DEAD_BUSH);
	public static final RegistryObject<Item> OAK_LOG = block(OverpedModBlocks.OAK_LOG);
	public static final RegistryObject<Item> STRIPPED_OAK_LOG = block(OverpedModBlocks.STRIPPED_OAK_LOG);
	public static final RegistryObject<Item> OAK_LEAVES = block(OverpedModBlocks.OAK_LEAVES);
	public static final RegistryObject<Item> GRASS_BLOCK = block(OverpedModBlocks.GRASS_BLOCK);
	public static final RegistryObject<Item> DIRT = block(OverpedModBlocks.DIRT);
	public static final RegistryObject<Item> GARBAGE = block(OverpedModBlocks.GARBAGE);
	public static final RegistryObject<Item> CONCENTRATOR = block(OverpedModBlocks.CONCENTRATOR);
	/**
	 * A plain Item with default properties and no dedicated class, registered directly rather than
	 * through a subclass.
	 */
	public static final RegistryObject<Item> LOCKED = REGISTRY.register("locked", () -> new Item(new Item.Properties()));

	/**
	 * Convenience overload: builds a new default Item.Properties for each call, so no two block
	 * items share a properties object, and then delegates to the two-argument form.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return block(block, new Item.Properties());
	}

	/**
	 * The registry name is derived from the block's id, so the item and block stay paired by name
	 * without repeating the string. block.get() sits inside the supplier and runs only at item
	 * registration. Forge registers blocks before items, so the block is present by then. Calling
	 * get() here, outside the supplier, would fail during class loading.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block, Item.Properties properties) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), properties));
	}
}
