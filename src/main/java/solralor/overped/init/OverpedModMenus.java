package solralor.overped.init;

import solralor.overped.world.inventory.ConcentratorGuiMenu;
import solralor.overped.world.inventory.InventoryMenu;
import solralor.overped.world.inventory.StorageMenu;
import solralor.overped.world.inventory.WarningMenu;
import solralor.overped.OverpedMod;

import java.util.Map;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class OverpedModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, OverpedMod.MODID);
	public static final RegistryObject<MenuType<InventoryMenu>> INVENTORY = REGISTRY.register("inventory", () -> IForgeMenuType.create(InventoryMenu::new));
	public static final RegistryObject<MenuType<WarningMenu>> WARNING = REGISTRY.register("warning", () -> IForgeMenuType.create(WarningMenu::new));
	public static final RegistryObject<MenuType<StorageMenu>> STORAGE = REGISTRY.register("storage", () -> IForgeMenuType.create(StorageMenu::new));
	public static final RegistryObject<MenuType<ConcentratorGuiMenu>> CONCENTRATOR_GUI = REGISTRY.register("concentrator_gui", () -> IForgeMenuType.create(ConcentratorGuiMenu::new));

	public interface MenuAccessor {
		Map<Integer, Slot> getSlots();
	}
}
