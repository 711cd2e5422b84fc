package solralor.overped.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Declares the mod's creative tab, which is registered as overped:over_ped.
 */
public class OverpedModTabs {
    /**
     * The registry key must be the one for CreativeModeTab to match this register's type
     * parameter. Like the sound register, it stays inert until it is attached to the mod event
     * bus.
     */
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "overped");
    /**
     * Both lambdas in this builder are deferred. The icon supplier reads BROKEN_CLOCK only when
     * the icon is built, and the contents lambda reads every block and item only when the tab's
     * entries are filled. Everything referenced here must be registered by then, or its get()
     * throws.
     */
    public static final RegistryObject<CreativeModeTab> OVER_PED = REGISTRY.register("over_ped", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.overped.over_ped")).m_257737_(() -> new ItemStack((ItemLike)OverpedModItems.BROKEN_CLOCK.get())).m_257501_((parameters, tabData) -> {
        // Blocks are passed through m_5456_ on the Block, while items are passed as they are. A
        // new entry must use whichever form matches the register it comes from.
        tabData.m_246326_(((Block)OverpedModBlocks.COBBLESTONE.get()).m_5456_());
        tabData.m_246326_(((Block)OverpedModBlocks.SANDSTONE.get()).m_5456_());
        tabData.m_246326_(((Block)OverpedModBlocks.GRASS_BLOCK.get()).m_5456_());
        tabData.m_246326_(((Block)OverpedModBlocks.DIRT.get()).m_5456_());
        tabData.m_246326_(((Block)OverpedModBlocks.OAK_LOG.get()).m_5456_());
        tabData.m_246326_(((Block)OverpedModBlocks.STRIPPED_OAK_LOG.get()).m_5456_());
        tabData.m_246326_(((Block)OverpedModBlocks.OAK_LEAVES.get()).m_5456_());
        tabData.m_246326_(((Block)OverpedModBlocks.DEAD_BUSH.get()).m_5456_());
        tabData.m_246326_(((Block)OverpedModBlocks.VOLCANIC_BLOCK.get()).m_5456_());
        tabData.m_246326_(((Block)OverpedModBlocks.OVERIDIUM_BLOCK.get()).m_5456_());
        tabData.m_246326_((ItemLike)OverpedModItems.OVERIDIUM.get());
        tabData.m_246326_((ItemLike)OverpedModItems.RECHIT.get());
        tabData.m_246326_((ItemLike)OverpedModItems.CLOCK_PARTS.get());
        tabData.m_246326_((ItemLike)OverpedModItems.POISON.get());
        tabData.m_246326_((ItemLike)OverpedModItems.TRANSISTOR.get());
        tabData.m_246326_((ItemLike)OverpedModItems.PRINTED_CIRCUIT_BOARD.get());
        tabData.m_246326_((ItemLike)OverpedModItems.ELECTRONIC_CALCULATOR.get());
        tabData.m_246326_((ItemLike)OverpedModItems.ADVANCED_CLOCK_CIRCUIT.get());
        tabData.m_246326_((ItemLike)OverpedModItems.STORAGE_MODULE.get());
        // CASSETE and the machine blocks further down sit among the items but come from the block
        // register, so they need the same conversion as the blocks at the top.
        tabData.m_246326_(((Block)OverpedModBlocks.CASSETE.get()).m_5456_());
        tabData.m_246326_((ItemLike)OverpedModItems.DRONEPED_FLY_SPAWN_EGG.get());
        tabData.m_246326_((ItemLike)OverpedModItems.DRONEPED_SPAWN_EGG.get());
        tabData.m_246326_((ItemLike)OverpedModItems.DRONEPED_IM_SPAWN_EGG.get());
        tabData.m_246326_((ItemLike)OverpedModItems.DRONEPED_SECSYS_SPAWN_EGG.get());
        tabData.m_246326_(((Block)OverpedModBlocks.COMPUTING_MACHINE.get()).m_5456_());
        tabData.m_246326_(((Block)OverpedModBlocks.CONCENTRATOR.get()).m_5456_());
        tabData.m_246326_(((Block)OverpedModBlocks.GARBAGE.get()).m_5456_());
        tabData.m_246326_((ItemLike)OverpedModItems.ALARM_CLOCK.get());
        tabData.m_246326_((ItemLike)OverpedModItems.OLD_CLOCK.get());
        tabData.m_246326_((ItemLike)OverpedModItems.HOURGLASS.get());
        tabData.m_246326_((ItemLike)OverpedModItems.CHILDHOOD_CLOCK.get());
        tabData.m_246326_((ItemLike)OverpedModItems.GLASS_CLOCK.get());
        tabData.m_246326_((ItemLike)OverpedModItems.RESIDENCE_CLOCK.get());
        tabData.m_246326_((ItemLike)OverpedModItems.FALL_CLOCK.get());
        tabData.m_246326_((ItemLike)OverpedModItems.SUNDIAL.get());
        tabData.m_246326_((ItemLike)OverpedModItems.CHESS_CLOCK.get());
        tabData.m_246326_((ItemLike)OverpedModItems.DONT_FORGET_CLOCK.get());
        tabData.m_246326_((ItemLike)OverpedModItems.WRISTWATCH.get());
        tabData.m_246326_((ItemLike)OverpedModItems.PAPER_CLOCK.get());
        tabData.m_246326_((ItemLike)OverpedModItems.STOPWATCH.get());
        tabData.m_246326_((ItemLike)OverpedModItems.METER.get());
        tabData.m_246326_((ItemLike)OverpedModItems.HOLOGRAPHIC_CLOCK.get());
        tabData.m_246326_((ItemLike)OverpedModItems.OK_CLOCK.get());
        tabData.m_246326_((ItemLike)OverpedModItems.COMPASS_CLOCK.get());
        tabData.m_246326_((ItemLike)OverpedModItems.TOTEM_CLOCK.get());
        tabData.m_246326_((ItemLike)OverpedModItems.DEMONIC_CLOCK.get());
        tabData.m_246326_((ItemLike)OverpedModItems.CRANE_SCALES.get());
        tabData.m_246326_((ItemLike)OverpedModItems.SENSOR.get());
        tabData.m_246326_((ItemLike)OverpedModItems.DIGITAL_CLOCK.get());
        tabData.m_246326_((ItemLike)OverpedModItems.SHIP_CLOCK.get());
        tabData.m_246326_((ItemLike)OverpedModItems.ANEMOMETER.get());
        tabData.m_246326_((ItemLike)OverpedModItems.ATTITUDE_INDICATOR.get());
        tabData.m_246326_((ItemLike)OverpedModItems.WALL_CLOCK.get());
        tabData.m_246326_((ItemLike)OverpedModItems.ITS_TIME_TO_HAVE_SOME_CLOCK.get());
        tabData.m_246326_((ItemLike)OverpedModItems.CLOCK_OF_SEVEN_CURSES.get());
        tabData.m_246326_((ItemLike)OverpedModItems.AQUA_CLOCK.get());
        tabData.m_246326_((ItemLike)OverpedModItems.SUN_ON_A_STICK_WITH_CLOCK.get());
        tabData.m_246326_((ItemLike)OverpedModItems.ANGEL_CLOCK.get());
        tabData.m_246326_((ItemLike)OverpedModItems.RADIO.get());
        tabData.m_246326_((ItemLike)OverpedModItems.SCROLL_CLOCK.get());
    }).m_257652_());
    }
