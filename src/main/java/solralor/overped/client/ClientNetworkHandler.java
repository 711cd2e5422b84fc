/*
 * Static entry points that open CalculatorScreen or QuestProgressScreen, or load quest progress
 * into the player's QUEST_PROGRESS capability; each one does nothing while f_91074_ is null.
 */
package solralor.overped.client;

import solralor.overped.capability.QuestProgressProvider;
import solralor.overped.client.gui.CalculatorScreen;
import solralor.overped.client.gui.QuestProgressScreen;

import net.minecraft.nbt.CompoundTag;

public class ClientNetworkHandler {

    // Открыть калькулятор
    public static void openCalculator() {
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.m_91087_();
        if (mc.f_91074_ != null) {
            mc.m_91152_(new CalculatorScreen());
        }
    }

    // Открыть GUI квестов
    public static void openQuestGui(String targetName, CompoundTag progressData) {
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.m_91087_();
        if (mc.f_91074_ != null) {
            // The screen receives the target name and the progress tag exactly as passed in by the
            // caller.
            mc.m_91152_(new QuestProgressScreen(targetName, progressData));
        }
    }

    public static void syncQuestProgress(CompoundTag data) {
        net.minecraft.world.entity.player.Player player = net.minecraft.client.Minecraft.m_91087_().f_91074_;
        if (player != null) {
            // If the capability is absent, ifPresent skips the lambda and the incoming data is
            // dropped.
            player.getCapability(QuestProgressProvider.QUEST_PROGRESS).ifPresent(cap -> {
                cap.deserializeNBT(data);
            });
        }
    }
}
