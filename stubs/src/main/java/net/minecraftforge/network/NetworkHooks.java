// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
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
        if (NetworkRegistry.isLocal(player)) new PlayMessages.OpenContainer(menu.m_6772_(), id, provider.m_5446_(), data).handle();
        player.f_36096_ = menu;
        if (NetworkRegistry.isLocal(player) && net.minecraft.client.Minecraft.m_91087_().f_91074_ != null) { // slot changes reach the client's copy (the game's container synchronizer)
            AbstractContainerMenu copy = net.minecraft.client.Minecraft.m_91087_().f_91074_.f_36096_;
            if (copy.f_38840_ == id) menu.synchronizer = (stack, slot) -> { if (slot < copy.f_38839_.size()) copy.m_38853_(slot).m_5852_(stack); };
        }
        menu.m_38946_();
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(player, menu));
    }
}
