/*
 * Each time the options screen initialises, adds a toggle button backed by
 * ServerLinkConfig.showButton. The config is first reloaded from disk, and the label is picked in
 * Russian or English from the current language code. The button goes just above the music and
 * sound button when one with a known caption is found, otherwise at a fixed spot near the centre.
 * Clicking flips the flag, clears the related flags when hiding, saves, and relabels the button.
 */
package solralor.overped.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "overped")
public class OptionsScreenHandler {

    @SubscribeEvent
    public static void onOptionsInit(ScreenEvent.Init.Post event) {
        Screen screen = event.getScreen();
        if (!(screen instanceof OptionsScreen)) return;

        // Reloading here replaces any in-memory values with the file's contents before the label
        // is built.
        ServerLinkConfig.load();

        boolean ru = Minecraft.m_91087_().m_91102_().m_264236_().startsWith("ru");
        String label = buildLabel(ru, ServerLinkConfig.showButton);

        int bw = 200, bh = 20;
        int bx = screen.f_96543_ / 2 - bw / 2;
        int by = screen.f_96544_ / 2 - 66;

        for (var child : screen.m_6702_()) {
            if (!(child instanceof AbstractWidget w)) continue;
            String msg = w.m_6035_().getString();
            // The match is by caption text, so only these English and Russian captions are
            // recognised. On a match the new button takes that widget's x and width and sits 4
            // pixels above it.
            if (msg.equals("Music & Sound Settings...") || msg.equals("Музыка и звуки...")) {
                bx = w.m_252754_();
                bw = w.m_5711_();
                by = w.m_252907_() - bh - 4;
                break;
            }
        }

        event.addListener(Button.m_253074_(Component.m_237113_(label), btn -> {
            ServerLinkConfig.showButton = !ServerLinkConfig.showButton;
            // Hiding also turns off enabled and acceptedTerms, so showing the button again starts
            // from a disabled, unaccepted state.
            if (!ServerLinkConfig.showButton) {
                ServerLinkConfig.enabled        = false;
                ServerLinkConfig.acceptedTerms  = false;
            }
            ServerLinkConfig.save();
            // The language is read again on click instead of reusing ru, so a language change made
            // since the screen opened is picked up.
            boolean r = Minecraft.m_91087_().m_91102_().m_264236_().startsWith("ru");
            btn.m_93666_(Component.m_237113_(buildLabel(r, ServerLinkConfig.showButton)));
        }).m_252794_(bx, by).m_253046_(bw, bh).m_253136_());
    }

    /**
     * The label asks whether to hide the button, so it answers No while the button is showing:
     * showButton true gives "-> No" and false gives "-> Yes".
     */
    private static String buildLabel(boolean ru, boolean showing) {
        if (ru) {
            return "Скрыть \"Играть\"? " + (showing ? "-> Нет" : "-> Да");
        } else {
            return "Hide \"Play\" button? " + (showing ? "-> No" : "-> Yes");
        }
    }
}
