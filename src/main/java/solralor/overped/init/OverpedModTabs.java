/*
 * Defines one creative-mode tab for the mod through a DeferredRegister in the "overped" namespace.
 * The tab's builder receives a translation-key title, a lazily built icon from
 * OverpedModItems.BROKEN_CLOCK, and a lambda that hands each listed block and item to tabData in
 * written order. Every entry is read through a RegistryObject from OverpedModBlocks or
 * OverpedModItems, so these lambdas must not run before those registers have registered their
 * contents.
 */
package solralor.overped.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class OverpedModTabs {
    /**
     * REGISTRY must be attached to the mod event bus like the other registers; otherwise the
     * supplier below never runs and OVER_PED.get() throws.
     */
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "overped");
    /**
     * The title is a Component built from the key "item_group.overped.over_ped", so the visible
     * text comes from the language files. The icon is passed as a supplier rather than a ready
     * ItemStack because BROKEN_CLOCK.get() would throw if it ran during class initialization,
     * before items exist. The (parameters, tabData) lambda is likewise deferred until the tab's
     * contents are requested.
     */
    public static final RegistryObject<CreativeModeTab> OVER_PED = REGISTRY.register("over_ped", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.overped.over_ped")).m_257737_(() -> new ItemStack(OverpedModItems.BROKEN_CLOCK.get())).m_257501_((parameters, tabData) -> {
        // Block entries are passed as m_5456_() of the registered block, while item entries
        // further down are passed directly. A new line must use the form that matches whether it
        // comes from OverpedModBlocks or OverpedModItems.
        tabData.m_246326_(OverpedModBlocks.COBBLESTONE.get().m_5456_());
        tabData.m_246326_(OverpedModBlocks.SANDSTONE.get().m_5456_());
        tabData.m_246326_(OverpedModBlocks.GRASS_BLOCK.get().m_5456_());
        tabData.m_246326_(OverpedModBlocks.DIRT.get().m_5456_());
        tabData.m_246326_(OverpedModBlocks.OAK_LOG.get().m_5456_());
        tabData.m_246326_(OverpedModBlocks.STRIPPED_OAK_LOG.get().m_5456_());
        tabData.m_246326_(OverpedModBlocks.OAK_LEAVES.get().m_5456_());
        tabData.m_246326_(OverpedModBlocks.DEAD_BUSH.get().m_5456_());
        tabData.m_246326_(OverpedModBlocks.VOLCANIC_BLOCK.get().m_5456_());
        tabData.m_246326_(OverpedModBlocks.OVERIDIUM_BLOCK.get().m_5456_());
        // From here the list switches to entries from OverpedModItems. Since the calls run in
        // sequence, their order is the only ordering this lambda gives tabData.
        tabData.m_246326_(OverpedModItems.OVERIDIUM.get());
        tabData.m_246326_(OverpedModItems.RECHIT.get());
        tabData.m_246326_(OverpedModItems.CLOCK_PARTS.get());
        tabData.m_246326_(OverpedModItems.POISON.get());
        tabData.m_246326_(OverpedModItems.TRANSISTOR.get());
        tabData.m_246326_(OverpedModItems.PRINTED_CIRCUIT_BOARD.get());
        tabData.m_246326_(OverpedModItems.ELECTRONIC_CALCULATOR.get());
        tabData.m_246326_(OverpedModItems.ADVANCED_CLOCK_CIRCUIT.get());
        tabData.m_246326_(OverpedModItems.STORAGE_MODULE.get());
        // CASSETE is a block placed among items, so it still needs the m_5456_() form even though
        // its neighbours are plain items.
        tabData.m_246326_(OverpedModBlocks.CASSETE.get().m_5456_());
        // The four spawn eggs are consecutive. Inserting a new egg here keeps them adjacent in the
        // call order.
        tabData.m_246326_(OverpedModItems.DRONEPED_FLY_SPAWN_EGG.get());
        tabData.m_246326_(OverpedModItems.DRONEPED_SPAWN_EGG.get());
        tabData.m_246326_(OverpedModItems.DRONEPED_IM_SPAWN_EGG.get());
        tabData.m_246326_(OverpedModItems.DRONEPED_SECSYS_SPAWN_EGG.get());
        // This short run returns to blocks, each again read through m_5456_().
        tabData.m_246326_(OverpedModBlocks.COMPUTING_MACHINE.get().m_5456_());
        tabData.m_246326_(OverpedModBlocks.CONCENTRATOR.get().m_5456_());
        tabData.m_246326_(OverpedModBlocks.GARBAGE.get().m_5456_());
        // Clock-themed items run from here to the end of the lambda. A missing or unregistered
        // RegistryObject anywhere in this list makes get() throw when the tab contents are built.
        tabData.m_246326_(OverpedModItems.ALARM_CLOCK.get());
        tabData.m_246326_(OverpedModItems.OLD_CLOCK.get());
        tabData.m_246326_(OverpedModItems.HOURGLASS.get());
        tabData.m_246326_(OverpedModItems.CHILDHOOD_CLOCK.get());
        tabData.m_246326_(OverpedModItems.GLASS_CLOCK.get());
        tabData.m_246326_(OverpedModItems.RESIDENCE_CLOCK.get());
        tabData.m_246326_(OverpedModItems.FALL_CLOCK.get());
        tabData.m_246326_(OverpedModItems.SUNDIAL.get());
        tabData.m_246326_(OverpedModItems.CHESS_CLOCK.get());
        tabData.m_246326_(OverpedModItems.DONT_FORGET_CLOCK.get());
        tabData.m_246326_(OverpedModItems.WRISTWATCH.get());
        tabData.m_246326_(OverpedModItems.PAPER_CLOCK.get());
        tabData.m_246326_(OverpedModItems.STOPWATCH.get());
        tabData.m_246326_(OverpedModItems.METER.get());
        tabData.m_246326_(OverpedModItems.HOLOGRAPHIC_CLOCK.get());
        tabData.m_246326_(OverpedModItems.OK_CLOCK.get());
        tabData.m_246326_(OverpedModItems.COMPASS_CLOCK.get());
        tabData.m_246326_(OverpedModItems.TOTEM_CLOCK.get());
        tabData.m_246326_(OverpedModItems.DEMONIC_CLOCK.get());
        tabData.m_246326_(OverpedModItems.CRANE_SCALES.get());
        tabData.m_246326_(OverpedModItems.SENSOR.get());
        tabData.m_246326_(OverpedModItems.DIGITAL_CLOCK.get());
        tabData.m_246326_(OverpedModItems.SHIP_CLOCK.get());
        tabData.m_246326_(OverpedModItems.ANEMOMETER.get());
        tabData.m_246326_(OverpedModItems.ATTITUDE_INDICATOR.get());
        tabData.m_246326_(OverpedModItems.WALL_CLOCK.get());
        tabData.m_246326_(OverpedModItems.ITS_TIME_TO_HAVE_SOME_CLOCK.get());
        tabData.m_246326_(OverpedModItems.CLOCK_OF_SEVEN_CURSES.get());
        tabData.m_246326_(OverpedModItems.AQUA_CLOCK.get());
        tabData.m_246326_(OverpedModItems.SUN_ON_A_STICK_WITH_CLOCK.get());
        tabData.m_246326_(OverpedModItems.ANGEL_CLOCK.get());
        tabData.m_246326_(OverpedModItems.RADIO.get());
        // This is the last accepted entry. The m_257652_() call that follows ends the builder
        // chain, and its result is what the supplier returns to REGISTRY as the tab.
        tabData.m_246326_(OverpedModItems.SCROLL_CLOCK.get());
    }).m_257652_());
    }
