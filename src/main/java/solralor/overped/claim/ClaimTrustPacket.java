/*
 * A client-to-server request to trust or stop trusting a player by name. On the wire it is a
 * string followed by a boolean. The server updates the sender's trust list in ClaimData and sends
 * back a sync.
 */
package solralor.overped.claim;

import solralor.overped.OverpedMod;

import net.minecraftforge.network.NetworkEvent;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

import java.util.function.Supplier;

public class ClaimTrustPacket {
	private final String name;
	private final boolean add;

	public ClaimTrustPacket(String name, boolean add) {
		this.name = name;
		this.add = add;
	}

	public ClaimTrustPacket(FriendlyByteBuf buffer) {
		// The read order must match buffer: the name string first, then the add flag.
		this(buffer.m_130277_(), buffer.readBoolean());
	}

	public static void buffer(ClaimTrustPacket message, FriendlyByteBuf buffer) {
		buffer.m_130070_(message.name);
		buffer.writeBoolean(message.add);
	}

	public static void handler(ClaimTrustPacket message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			ClaimData data = ClaimData.get(player.f_8924_);
			// Adding resolves the name through the server, while removing compares it to the
			// stored names without case.
			if (message.add)
				data.trust(player.m_20148_(), message.name, player.f_8924_);
			else
				data.untrust(player.m_20148_(), message.name);
			// The reply is sent even when nothing changed, such as an unknown name or trusting
			// oneself.
			ClaimNetworking.sendClaimSync(player, data);
		});
		context.setPacketHandled(true);
	}

	public static void register() {
		OverpedMod.addNetworkMessage(ClaimTrustPacket.class, ClaimTrustPacket::buffer, ClaimTrustPacket::new, ClaimTrustPacket::handler);
	}
}
