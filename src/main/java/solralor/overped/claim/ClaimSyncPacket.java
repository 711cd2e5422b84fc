/*
 * A server-to-client snapshot of all claims, the receiving player's claim count, and a
 * UUID-to-name map. On arrival it is handed to ClaimClientHandler.handleSync.
 */
package solralor.overped.claim;

import solralor.overped.OverpedMod;

import net.minecraftforge.network.NetworkEvent;

import net.minecraft.network.FriendlyByteBuf;

import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

public class ClaimSyncPacket {
	private final Map<Long, UUID> claims;
	/**
	 * Sent alongside the full map so the client does not have to count the player's own claims.
	 */
	private final int playerClaimCount;
	private final Map<UUID, String> names;

	public ClaimSyncPacket(Map<Long, UUID> claims, int playerClaimCount, Map<UUID, String> names) {
		this.claims = claims;
		this.playerClaimCount = playerClaimCount;
		this.names = names;
	}

	public ClaimSyncPacket(FriendlyByteBuf buffer) {
		// The read order mirrors buffer: the long-to-UUID claims map, then the count int, then the
		// UUID-to-string names map.
		this(buffer.m_236847_(FriendlyByteBuf::readLong, FriendlyByteBuf::m_130259_), buffer.readInt(), buffer.m_236847_(FriendlyByteBuf::m_130259_, FriendlyByteBuf::m_130277_));
	}

	public static void buffer(ClaimSyncPacket message, FriendlyByteBuf buffer) {
		// Each claims entry is written as the packed chunk long followed by the owner UUID.
		buffer.m_236831_(message.claims, FriendlyByteBuf::writeLong, FriendlyByteBuf::m_130077_);
		buffer.writeInt(message.playerClaimCount);
		buffer.m_236831_(message.names, FriendlyByteBuf::m_130077_, FriendlyByteBuf::m_130070_);
	}

	public static void handler(ClaimSyncPacket message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// handleSync runs in the scheduled work rather than directly in the network handler.
		context.enqueueWork(() -> ClaimClientHandler.handleSync(message.claims, message.playerClaimCount, message.names));
		context.setPacketHandled(true);
	}

	public static void register() {
		OverpedMod.addNetworkMessage(ClaimSyncPacket.class, ClaimSyncPacket::buffer, ClaimSyncPacket::new, ClaimSyncPacket::handler);
	}
}
