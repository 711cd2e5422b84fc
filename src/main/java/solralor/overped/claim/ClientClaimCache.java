/*
 * Holds the client's copy of claim data in static fields, which update replaces wholesale on each
 * sync and which are read by chunk coordinates through ClaimData.chunkKey.
 */
package solralor.overped.claim;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ClientClaimCache {

    private static Map<Long, UUID> claims    = new HashMap<>();
    private static int             playerClaimCount = 0;
    private static UUID            localPlayer      = null;
    private static Map<UUID, String> trustedNames   = new HashMap<>();

    public static void update(Map<Long, UUID> newClaims, int count, Map<UUID, String> names) {
        // Copies the maps so that later changes to the caller's maps do not reach the cache, and a
        // null map throws NullPointerException.
        claims = new HashMap<>(newClaims);
        playerClaimCount = count;
        trustedNames = new HashMap<>(names);
    }

    public static void setLocalPlayer(UUID uuid) { localPlayer = uuid; }

    public static UUID getOwner(int cx, int cz) {
        return claims.get(ClaimData.chunkKey(cx, cz));
    }

    public static boolean isMine(int cx, int cz) {
        // Before setLocalPlayer runs, no chunk counts as the player's.
        if (localPlayer == null) return false;
        return localPlayer.equals(getOwner(cx, cz));
    }

    public static boolean isClaimed(int cx, int cz) {
        return claims.containsKey(ClaimData.chunkKey(cx, cz));
    }

    public static int getPlayerClaimCount() { return playerClaimCount; }

    /**
     * The limit is fixed at 33 here and is not taken from the sync.
     */
    public static int getMaxClaims()        { return 33; }

    public static Map<UUID, String> getTrustedNames() { return Collections.unmodifiableMap(trustedNames); }
}
