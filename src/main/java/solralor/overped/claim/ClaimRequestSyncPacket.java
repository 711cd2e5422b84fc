/*
 * An empty client-to-server message asking for a claim sync. The server answers the sender with
 * the current ClaimData through ClaimNetworking.
 */
package solralor.overped.claim;

import solralor.overped.OverpedMod;

import net.minecraftforge.network.NetworkEvent;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

import java.util.function.Supplier;

public class ClaimRequestSyncPacket {
	public ClaimRequestSyncPacket() {
	}

	/**
	 * Reads nothing, matching buffer, which writes nothing, so the message carries no payload.
	 */
	public ClaimRequestSyncPacket(FriendlyByteBuf buffer) {
	}

	public static void buffer(ClaimRequestSyncPacket message, FriendlyByteBuf buffer) {
	}

	public static void handler(ClaimRequestSyncPacket message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The data lookup and the reply run in the work scheduled by enqueueWork, using the
		// sender's server.
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			ClaimNetworking.sendClaimSync(player, ClaimData.get(player.f_8924_));
		});
		context.setPacketHandled(true);
	}

	public static void register() {
		OverpedMod.addNetworkMessage(ClaimRequestSyncPacket.class, ClaimRequestSyncPacket::buffer, ClaimRequestSyncPacket::new, ClaimRequestSyncPacket::handler);
	}
}
