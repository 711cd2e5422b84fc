/*
 * Keeps claim data current around player sessions: login and logout both call updateLastOnline for
 * the player, and login also runs purgeExpired and then sends the player a full sync.
 */
package solralor.overped.claim;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ClaimServerHandler {

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        ClaimData data = ClaimData.get(player.f_8924_);
        data.updateLastOnline(player.m_20148_());
        // The purge runs before the sync, so the client receives the claims as they stand after
        // it.
        data.purgeExpired();
        ClaimNetworking.sendClaimSync(player, data);
    }

    @SubscribeEvent
    public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        ClaimData data = ClaimData.get(player.f_8924_);
        data.updateLastOnline(player.m_20148_());
    }
}
