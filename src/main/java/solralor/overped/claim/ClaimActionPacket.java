/*
 * A client-to-server request to claim or release chunk (cx, cz). On the wire it is two ints
 * followed by a boolean. The server applies it to ClaimData for the sending player and then sends
 * that player a fresh sync.
 */
package solralor.overped.claim;

import solralor.overped.OverpedMod;

import net.minecraftforge.network.NetworkEvent;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

import java.util.function.Supplier;

public class ClaimActionPacket {
	private final int cx, cz;
	private final boolean claim;

	public ClaimActionPacket(int cx, int cz, boolean claim) {
		this.cx = cx;
		this.cz = cz;
		this.claim = claim;
	}

	public ClaimActionPacket(FriendlyByteBuf buffer) {
		// The read order must mirror buffer: cx, then cz, then the claim flag.
		this(buffer.readInt(), buffer.readInt(), buffer.readBoolean());
	}

	public static void buffer(ClaimActionPacket message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.cx);
		buffer.writeInt(message.cz);
		buffer.writeBoolean(message.claim);
	}

	public static void handler(ClaimActionPacket message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// ClaimData uses plain HashMaps, so the change runs in the work enqueueWork schedules
		// instead of directly in the network handler.
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			// The server comes from the sending player and is used to look up the saved claim
			// data.
			ClaimData data = ClaimData.get(player.f_8924_);
			if (message.claim)
				data.claim(player.m_20148_(), message.cx, message.cz);
			else
				data.unclaim(player.m_20148_(), message.cx, message.cz);
			// The sync is sent whether or not ClaimData changed, so the client gets the current
			// claims even after a refused claim or unclaim.
			ClaimNetworking.sendClaimSync(player, data);
		});
		context.setPacketHandled(true);
	}

	public static void register() {
		OverpedMod.addNetworkMessage(ClaimActionPacket.class, ClaimActionPacket::buffer, ClaimActionPacket::new, ClaimActionPacket::handler);
	}
}
