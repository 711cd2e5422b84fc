/*
 * When the client logs in, moves the pack with id "mod_resources" so it sits directly after
 * "vanilla" in the repository's pack list. It writes that list into PackRepository's private
 * selected field by reflection, then calls m_91391_ on the client.
 */
package solralor.overped.client;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "overped", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModResourcePackPriority {

    @SubscribeEvent
    public static void onPlayerLogin(ClientPlayerNetworkEvent.LoggingIn event) {
        reorder();
    }

    public static void reorder() {
        PackRepository repo = Minecraft.m_91087_().m_91099_();

        List<Pack> ordered = new ArrayList<>(repo.m_10524_());

        Pack vanillaPack = null, modResPack = null;
        for (Pack p : ordered) {
            if ("vanilla".equals(p.m_10446_()))       vanillaPack = p;
            if ("mod_resources".equals(p.m_10446_())) modResPack  = p;
        }
        // If either pack is missing, the list is left untouched and nothing is reloaded.
        if (vanillaPack == null || modResPack == null) return;

        // Removing first keeps the index correct when mod_resources came before vanilla:
        // [mod_resources, vanilla, A] becomes [vanilla, A], vanillaIdx is 0, and the result is
        // [vanilla, mod_resources, A].
        ordered.remove(modResPack);
        int vanillaIdx = ordered.indexOf(vanillaPack);
        ordered.add(vanillaIdx + 1, modResPack);

        try {
            Field field = PackRepository.class.getDeclaredField("selected");
            field.setAccessible(true);
            field.set(repo, Collections.unmodifiableList(ordered));
        } catch (Exception e) {
            // A reflection failure only prints a stack trace; the final call still runs with the
            // old order.
            e.printStackTrace();
        }

        Minecraft.m_91087_().m_91391_();
    }
}
