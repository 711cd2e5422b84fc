/*
 * Replaces the PLAYER_HEALTH overlay with its own hearts, centered under the hotbar area. The Pre
 * handler cancels the built-in overlay and draws in its place. renderCenteredHealth reads the
 * maximum and current values and rounds each up. It draws one empty sprite per two points, with a
 * full or half sprite on top, wrapping into rows of ten that stack upward.
 */
package solralor.overped.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "overped", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class HudHealthOverlay {

    @SubscribeEvent
    public static void onHealthPre(RenderGuiOverlayEvent.Pre event) {
        if (event.getOverlay() != VanillaGuiOverlay.PLAYER_HEALTH.type()) return;
        // Canceling comes before drawing, so when the checks in renderCenteredHealth return early,
        // no hearts appear at all.
        event.setCanceled(true);
        renderCenteredHealth(event.getGuiGraphics());
    }

    private static void renderCenteredHealth(GuiGraphics graphics) {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player == null) return;
        if (player.m_7500_() || player.m_5833_()) return;

        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();

        // Hotbar центр = screenWidth / 2, хотбар занимает 182px (9 слотов × 20px - 2)
        int hotbarWidth = 182;
        // For a screen 427 wide, hotbarLeft is (427 - 182) / 2 = 122.
        int hotbarLeft = (screenWidth - hotbarWidth) / 2;
        // Y под хотбаром — стандартный rendHealth находится на screenHeight - 39
        int healthY = screenHeight - 39 + 5; // сдвинуто вниз на 5px

        int maxHealth = (int) Math.ceil(player.m_21233_());
        int health = (int) Math.ceil(player.m_21223_());

        // Сколько иконок помещается в ряд максимум
        int iconsPerRow = 10;
        int iconSpacing = 8; // шаг между иконками сердец
        int heartWidth = 9;

        // Example: with a maximum of 20 and a current value of 7, totalHearts is 10, totalWidth is
        // 10 * 8 + 1 = 81 and startX is hotbarLeft + 50. Hearts 0 to 2 have remaining 7, 5 and 3
        // and get full sprites. Heart 3 has remaining 1 and gets a half sprite, and the rest stay
        // empty.
        int totalHearts = (int) Math.ceil(maxHealth / 2.0f);
        // рисуем по центру под хотбаром
        int totalWidth = Math.min(totalHearts, iconsPerRow) * iconSpacing + (heartWidth - iconSpacing);
        int startX = hotbarLeft + (hotbarWidth - totalWidth) / 2;

        // Текстура сердец: icons.png, спрайты 9x9
        int heartU = 16;   // u-координата пустого сердца
        int fullHeartU = 52;
        int halfHeartU = 61;
        int heartV = 0;

        net.minecraft.resources.ResourceLocation icons = new net.minecraft.resources.ResourceLocation("minecraft", "textures/gui/icons.png");

        for (int i = 0; i < totalHearts; i++) {
            int row = i / iconsPerRow;
            int col = i % iconsPerRow;
            int x = startX + col * iconSpacing;
            // Rows wrap upward, so a maximum above 20 stacks a second row 10 pixels higher.
            int y = healthY - row * 10; // каждая следующая строка выше на 10px

            // Пустое сердце
            graphics.m_280218_(icons, x, y, heartU, heartV, heartWidth, heartWidth);

            int remaining = health - i * 2;
            if (remaining >= 2) {
                graphics.m_280218_(icons, x, y, fullHeartU, heartV, heartWidth, heartWidth);
            } else if (remaining == 1) {
                graphics.m_280218_(icons, x, y, halfHeartU, heartV, heartWidth, heartWidth);
            }
        }
    }
}
