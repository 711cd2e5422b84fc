/*
 * Applies a claim sync on the client: it records the local player's UUID when a player exists,
 * then replaces the ClientClaimCache contents with the synced claims, count and names.
 */
package solralor.overped.claim;

import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClaimClientHandler {
    public static void handleSync(Map<Long, UUID> claims, int playerClaimCount, Map<UUID, String> names) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null) ClientClaimCache.setLocalPlayer(mc.f_91074_.m_20148_());
        ClientClaimCache.update(claims, playerClaimCount, names);
    }
}
