/*
 * Persistent world data for chunk claims. It maps packed chunk keys to owners, each owner to
 * trusted players with their last known names, and players to last-online times. Each change calls
 * m_77762_. m_7176_ writes the three maps as nested tags that load reads back, and purgeExpired
 * drops the claims of owners unseen for 30 days.
 */
package solralor.overped.claim;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.saveddata.SavedData;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

public class ClaimData extends SavedData {
	/**
	 * Upper bound per owner. claim refuses a new chunk once countClaims reaches 33.
	 */
	private static final int MAX_CLAIMS = 33;
	/**
	 * Thirty days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000.
	 */
	private static final long EXPIRY_MS = 30L * 24 * 60 * 60 * 1000;
	/**
	 * One owner per chunk, keyed by chunkKey, so a chunk can never have two owners.
	 */
	private final Map<Long, UUID> claims = new HashMap<>();
	/**
	 * Owner UUID mapped to trusted player UUIDs, each with the name stored when trust was added.
	 */
	private final Map<UUID, Map<UUID, String>> trusted = new HashMap<>();
	private final Map<UUID, Long> lastOnline = new HashMap<>();

	public static ClaimData get(MinecraftServer server) {
		if (server == null)
			return null;
		// Loads through ClaimData::load, or creates an empty instance, under the name
		// "overped_claims" on the data storage reached from the server. A null server gives null.
		return server.m_129783_().m_8895_().m_164861_(ClaimData::load, ClaimData::new, "overped_claims");
	}

	public static long chunkKey(int cx, int cz) {
		// cx fills the high 32 bits and cz the low 32. The mask stops a negative cz from
		// sign-extending over cx, so cx=1, cz=-1 gives 0x00000001FFFFFFFF instead of -1.
		return ((long) cx << 32) | (cz & 0xFFFFFFFFL);
	}

	public Optional<UUID> getOwner(int cx, int cz) {
		return Optional.ofNullable(claims.get(chunkKey(cx, cz)));
	}

	public boolean isTrusted(UUID owner, UUID player) {
		return trusted.getOrDefault(owner, Map.of()).containsKey(player);
	}

	public int countClaims(UUID owner) {
		// Scans every claim on each call, so the cost grows with the total number of claims, not
		// the owner's.
		return (int) claims.values().stream().filter(owner::equals).count();
	}

	public void claim(UUID player, int cx, int cz) {
		// A chunk that is already claimed, even by the same player, is left alone. A player
		// holding 33 claims gets nothing new.
		if (claims.containsKey(chunkKey(cx, cz)) || countClaims(player) >= MAX_CLAIMS)
			return;
		claims.put(chunkKey(cx, cz), player);
		m_77762_();
	}

	public void unclaim(UUID player, int cx, int cz) {
		// Removes the entry only if its current owner is this player, so one player cannot release
		// another's chunk.
		if (claims.remove(chunkKey(cx, cz), player))
			m_77762_();
	}

	public void trust(UUID owner, String name, MinecraftServer server) {
		// The name is resolved through the server's m_11255_. A null result, or the owner naming
		// themself, ends without a change.
		ServerPlayer p = server.m_6846_().m_11255_(name);
		if (p == null || p.m_20148_().equals(owner))
			return;
		trusted.computeIfAbsent(owner, k -> new HashMap<>()).put(p.m_20148_(), p.m_36316_().getName());
		m_77762_();
	}

	public void untrust(UUID owner, String name) {
		Map<UUID, String> names = trusted.get(owner);
		// Matches stored names ignoring case and removes every entry with that name. Nothing is
		// marked changed when no entry matches.
		if (names != null && names.values().removeIf(name::equalsIgnoreCase))
			m_77762_();
	}

	public Map<UUID, String> getTrustedNames(UUID owner, MinecraftServer server) {
		// Works on a copy, so the display names refreshed for online players never overwrite the
		// stored names.
		Map<UUID, String> names = new HashMap<>(trusted.getOrDefault(owner, Map.of()));
		names.replaceAll((id, name) -> {
			ServerPlayer p = server.m_6846_().m_11259_(id);
			return p != null ? p.m_36316_().getName() : name;
		});
		return names;
	}

	public Map<Long, UUID> getAllClaims() {
		// Returns a copy, so callers cannot change the stored claims through it.
		return new HashMap<>(claims);
	}

	public void updateLastOnline(UUID player) {
		lastOnline.put(player, System.currentTimeMillis());
		m_77762_();
	}

	public void purgeExpired() {
		long cutoff = System.currentTimeMillis() - EXPIRY_MS;
		// Owners with no last-online entry default to Long.MAX_VALUE and are never purged. Trust
		// lists and last-online times are kept even for owners whose claims are removed.
		if (claims.values().removeIf(owner -> lastOnline.getOrDefault(owner, Long.MAX_VALUE) < cutoff))
			m_77762_();
	}

	public static ClaimData load(CompoundTag tag) {
		ClaimData data = new ClaimData();
		CompoundTag c = tag.m_128469_("claims"), t = tag.m_128469_("trusted"), s = tag.m_128469_("lastOnline");
		for (String k : c.m_128431_())
			data.claims.put(Long.parseLong(k), c.m_128342_(k));
		for (String o : t.m_128431_()) {
			CompoundTag names = t.m_128469_(o);
			for (String p : names.m_128431_())
				data.trusted.computeIfAbsent(UUID.fromString(o), k -> new HashMap<>()).put(UUID.fromString(p), names.m_128461_(p));
		}
		for (String p : s.m_128431_())
			data.lastOnline.put(UUID.fromString(p), s.m_128454_(p));
		return data;
	}

	@Override
	public CompoundTag m_7176_(CompoundTag tag) {
		CompoundTag c = new CompoundTag(), t = new CompoundTag(), s = new CompoundTag();
		// Owners are written with m_128362_ and read back in load with m_128342_.
		claims.forEach((k, o) -> c.m_128362_(k.toString(), o));
		trusted.forEach((o, names) -> {
			CompoundTag n = new CompoundTag();
			names.forEach((p, name) -> n.m_128359_(p.toString(), name));
			t.m_128365_(o.toString(), n);
		});
		lastOnline.forEach((p, time) -> s.m_128356_(p.toString(), time));
		tag.m_128365_("claims", c);
		tag.m_128365_("trusted", t);
		tag.m_128365_("lastOnline", s);
		return tag;
	}
}
