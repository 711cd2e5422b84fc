// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;

public class NetworkHooks {
    private static int containerCounter;

    /** The stand-in sends no spawn packet. */
    public static <T> T getEntitySpawningPacket(Entity entity) { return null; }

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) { openScreen(player, provider, buf -> buf.m_130064_(pos)); }

    /** Opens the provider's menu on the server (PlayerContainerEvent.Open) and sends its type, id, title and extra data to the client. */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        if (player.m_9236_().m_5776_()) return;
        player.m_6915_();
        int id = containerCounter = containerCounter % 100 + 1;
        FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer());
        extraData.accept(data);
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        player.f_36096_ = menu;
        if (NetworkRegistry.isLocal(player)) openOnClient(menu.m_6772_(), menu, provider.m_5446_(), data);
        menu.m_38946_();
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(player, menu));
    }

    /** On the client: its copy of the menu, built from the type and data, under the screen registered for the type; the server menu's slot and carried changes reach the copy (the game's container synchronizer). */
    private static <T extends AbstractContainerMenu> void openOnClient(MenuType<T> type, AbstractContainerMenu menu, Component title, FriendlyByteBuf data) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        T copy = type.create(menu.f_38840_, mc.f_91074_.m_150109_(), data);
        MenuScreens.open(type, mc, menu.f_38840_, title, copy);
        if (mc.f_91074_.f_36096_ == copy) menu.synchronizer = (stack, slot) -> { if (slot < 0) copy.carried = stack; else if (slot < copy.f_38839_.size()) copy.m_38853_(slot).m_5852_(stack); };
    }
}
