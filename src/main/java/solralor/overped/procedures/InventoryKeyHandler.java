/*
 * Swaps the client's inventory screen for a different one. When an InventoryScreen is about to
 * open and the local player is in SURVIVAL or ADVENTURE mode, it cancels the opening, calls
 * m_6915_ and passes "openinv" to f_108617_.m_246623_. The mode comes from the PlayerInfo entry
 * that matches the player's profile id. A boolean game rule named "overpedinventory", read by
 * isGameRuleEnabled, switches the swap off; a missing, non-boolean or unreadable rule leaves it
 * on.
 */
package solralor.overped.procedures;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class InventoryKeyHandler {

    /**
     * HIGHEST priority lets this listener cancel the event before normal-priority listeners on the
     * same event handle it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onScreenOpen(ScreenEvent.Opening event) {

        Minecraft mc = Minecraft.m_91087_();

        if (!(event.getScreen() instanceof InventoryScreen)) return;
        if (mc.f_91074_ == null) return;
        if (!isGameRuleEnabled(mc)) return;

        // A null entry ends the method, so the screen opens unchanged.
        PlayerInfo info =
                mc.m_91403_().m_104949_(mc.f_91074_.m_36316_().getId());

        if (info == null) return;

        GameType mode = info.m_105325_();

        // The other game types leave the screen untouched.
        if (mode == GameType.SURVIVAL || mode == GameType.ADVENTURE) {
            event.setCanceled(true);
            mc.f_91074_.m_6915_();
            mc.f_91074_.f_108617_.m_246623_("openinv");
        }
    }
    private static boolean isGameRuleEnabled(Minecraft mc) {
        // Without a player or level there is nothing to read, so the result is true, the same as
        // the fallback at the end.
        if (mc.f_91074_ == null || mc.f_91074_.m_9236_() == null) return true;

        try {
            GameRules gameRules = mc.f_91074_.m_9236_().m_46469_();
            // The rules map is reached by reflection; any failure in lookup, access or cast lands
            // in the empty catch and yields true.
            Field rulesField = GameRules.class.getDeclaredField("rules");
            rulesField.setAccessible(true);
            Map<GameRules.Key<?>, GameRules.Value<?>> rules =
                    (Map<GameRules.Key<?>, GameRules.Value<?>>) rulesField.get(gameRules);

            for (Map.Entry<GameRules.Key<?>, GameRules.Value<?>> entry : rules.entrySet()) {
                // The whole map is scanned on every open, and a matching key whose value is not a
                // BooleanValue is skipped.
                if (entry.getKey().m_46328_().equals("overpedinventory")) {
                    if (entry.getValue() instanceof GameRules.BooleanValue) {
                        return ((GameRules.BooleanValue) entry.getValue()).m_46223_();
                    }
                }
            }
        } catch (Exception e) {
        }
        return true;
    }
}
