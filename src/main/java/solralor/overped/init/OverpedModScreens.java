/*
 * On client setup, binds four menu types from OverpedModMenus to the screen constructors that open
 * when those menus are shown. Each lambda simply forwards the menu, player inventory and title to
 * the matching screen.
 */
package solralor.overped.init;

import solralor.overped.client.gui.ConcentratorGuiScreen;
import solralor.overped.client.gui.InventoryScreen;
import solralor.overped.client.gui.StorageScreen;
import solralor.overped.client.gui.WarningScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class OverpedModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// Client setup handlers run in parallel, so the registrations are queued with enqueueWork
		// to run later on the main thread. MenuScreens registration is not done from the parallel
		// phase.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(OverpedModMenus.INVENTORY.get(), (menu, inventory, title) -> new InventoryScreen(menu, inventory, title));
			MenuScreens.m_96206_(OverpedModMenus.WARNING.get(), (menu, inventory, title) -> new WarningScreen(menu, inventory, title));
			MenuScreens.m_96206_(OverpedModMenus.STORAGE.get(), (menu, inventory, title) -> new StorageScreen(menu, inventory, title));
			MenuScreens.m_96206_(OverpedModMenus.CONCENTRATOR_GUI.get(), (menu, inventory, title) -> new ConcentratorGuiScreen(menu, inventory, title));
		});
	}

	/**
	 * Callback contract with a single method that receives an element type code, an element name
	 * and that element's state as an untyped Object. Implementers must cast the state to whatever
	 * the element type implies.
	 */
	public interface ScreenAccessor {
		public void updateMenuState(int elementType, String name, Object elementState);
	}
}
