// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class PlayMessages {
    /** The spawn message of a modded entity; the stand-in sends none. */
    public static class SpawnEntity {
    }

    /** What openScreen tells the client: menu type, window id, title and the menu's extra data. */
    public static class OpenContainer {
        private final MenuType<?> type;
        private final int windowId;
        private final Component name;
        private final FriendlyByteBuf additionalData;

        public OpenContainer(MenuType<?> type, int windowId, Component name, FriendlyByteBuf additionalData) {
            this.type = type; this.windowId = windowId; this.name = name; this.additionalData = additionalData;
        }

        public MenuType<?> getType() { return type; }
        public int getWindowId() { return windowId; }
        public Component getName() { return name; }
        public FriendlyByteBuf getAdditionalData() { return additionalData; }

        /** On the client: its copy of the menu, built from the type and data, under the screen registered for the type. */
        void handle() { open(type); }

        private <T extends AbstractContainerMenu> void open(MenuType<T> type) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ != null) MenuScreens.open(type, mc, windowId, name, type.create(windowId, mc.f_91074_.m_150109_(), additionalData));
        }
    }
}
