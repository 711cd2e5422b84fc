/*
 * Defines the OPEN_MAP key mapping, bound by default to M in the "OverPED" category, and registers
 * it when the mod bus fires RegisterKeyMappingsEvent. ClientEventHandler checks this same static
 * instance on every key event to decide whether to open the map.
 */
package solralor.overped.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MapKeyBinding {
    public static final KeyMapping OPEN_MAP = new KeyMapping(
            "key.overped.open_map",           // Ключ локализации
            InputConstants.Type.KEYSYM,     // Тип (клавиатура)
            GLFW.GLFW_KEY_M,                // Клавиша M
            "OverPED"                            // Категория в настройках
    );

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(OPEN_MAP);
    }
}
