/*
 * Gathers claim packet handling in one place: register sets up four packet types, the send helpers
 * route client packets to the server through OverpedMod.PACKET_HANDLER, and sendClaimSync pushes
 * the whole claim map plus per-player data to one player.
 */
package solralor.overped.claim;

import solralor.overped.OverpedMod;

import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

public class ClaimNetworking {

    public static void register() {
        ClaimSyncPacket.register();
        ClaimActionPacket.register();
        ClaimTrustPacket.register();
        ClaimRequestSyncPacket.register();
    }

    // Client → Server
    public static void sendToServer(Object packet) {
        OverpedMod.PACKET_HANDLER.sendToServer(packet);
    }

    public static void requestSync() {
        OverpedMod.PACKET_HANDLER.sendToServer(new ClaimRequestSyncPacket());
    }

    // Server → Client: gửi full data cho 1 player
    public static void sendClaimSync(ServerPlayer player, ClaimData data) {
        // The count and trusted names are specific to this player, while getAllClaims sends every
        // claim to each recipient.
        int playerClaimCount = data.countClaims(player.m_20148_());
        Map<UUID, String> names = data.getTrustedNames(player.m_20148_(), player.f_8924_);
        OverpedMod.PACKET_HANDLER.send(
            PacketDistributor.PLAYER.with(() -> player),
            new ClaimSyncPacket(data.getAllClaims(), playerClaimCount, names)
        );
    }
}
