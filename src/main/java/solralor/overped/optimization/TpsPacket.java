/*
 * Carries a snapshot of twelve server statistics to one client. sendTo builds the snapshot from
 * TpsTracker.INSTANCE and sends it through OverpedMod.PACKET_HANDLER. The packet is written by
 * encode and rebuilt by decode in the same field order, and handle stores the result in
 * TpsClientCache.
 */
package solralor.overped.optimization;

import solralor.overped.OverpedMod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Sunucudan istemciye gonderilen TPS + istatistik paketi.
 */
public class TpsPacket {
    public final float tps;
    public final float mspt;
    public final int entities;
    public final int monsters;
    public final int animals;
    public final int items;
    public final int players;
    public final int loadedChunks;
    public final String worstChunk;
    public final String serverLoad;
    public final float ramUsed;
    public final float ramMax;

    /**
     * Copies each tracker value once, so later changes in the tracker do not alter this packet.
     */
    public TpsPacket(TpsTracker tracker) {
        this.tps = tracker.getTps();
        this.mspt = tracker.getMspt();
        this.entities = tracker.getTotalEntities();
        this.monsters = tracker.getTotalMonsters();
        this.animals = tracker.getTotalAnimals();
        this.items = tracker.getTotalItems();
        this.players = tracker.getTotalPlayers();
        this.loadedChunks = tracker.getLoadedChunks();
        this.worstChunk = tracker.getWorstChunk();
        this.serverLoad = tracker.getServerLoad();
        this.ramUsed = tracker.getRamUsedMb();
        this.ramMax = tracker.getRamMaxMb();
    }

    public TpsPacket(float tps, float mspt, int entities, int monsters, int animals, int items, int players,
                     int loadedChunks, String worstChunk, String serverLoad, float ramUsed, float ramMax) {
        this.tps = tps; this.mspt = mspt; this.entities = entities; this.monsters = monsters;
        this.animals = animals; this.items = items; this.players = players;
        this.loadedChunks = loadedChunks; this.worstChunk = worstChunk; this.serverLoad = serverLoad;
        this.ramUsed = ramUsed; this.ramMax = ramMax;
    }

    /**
     * The write order here must match the read order in decode and the parameter order of the
     * second constructor; swapping tps and mspt in only one place would swap those values on the
     * client.
     */
    public static void encode(TpsPacket packet, FriendlyByteBuf buf) {
        buf.writeFloat(packet.tps);
        buf.writeFloat(packet.mspt);
        buf.writeInt(packet.entities);
        buf.writeInt(packet.monsters);
        buf.writeInt(packet.animals);
        buf.writeInt(packet.items);
        buf.writeInt(packet.players);
        buf.writeInt(packet.loadedChunks);
        buf.m_130070_(packet.worstChunk);
        buf.m_130070_(packet.serverLoad);
        buf.writeFloat(packet.ramUsed);
        buf.writeFloat(packet.ramMax);
    }

    /**
     * Java evaluates arguments left to right, so the reads fill the constructor parameters in the
     * same order that encode wrote them.
     */
    public static TpsPacket decode(FriendlyByteBuf buf) {
        return new TpsPacket(
            buf.readFloat(), buf.readFloat(), buf.readInt(), buf.readInt(),
            buf.readInt(), buf.readInt(), buf.readInt(),
            buf.readInt(), buf.m_130277_(), buf.m_130277_(), buf.readFloat(), buf.readFloat()
        );
    }

    /**
     * The cache is updated inside enqueueWork, so the update runs later as queued work rather than
     * inside this handler; the packet is then marked as handled.
     */
    public static void handle(TpsPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Sunucudan alinan tum istatistikleri istemci cache'ine yaz
            TpsClientCache.update(pkt);
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Builds a fresh snapshot on each call and sends it only to the given player.
     */
    public static void sendTo(ServerPlayer player) {
        OverpedMod.PACKET_HANDLER.send(
            PacketDistributor.PLAYER.with(() -> player),
            new TpsPacket(TpsTracker.INSTANCE)
        );
    }
}
