/*
 * Holds the latest server statistics on the receiving side as static fields, so there is one
 * shared copy. Until the first packet arrives, the getters return the defaults set here: 20 TPS,
 * zero counts and memory, "N/A" and "STABLE".
 */
package solralor.overped.optimization;

/**
 * Client tarafında TPS ve istatistiklerini cache'ler.
 * Sunucudan TpsPacket gonderilince guncellenir.
 */
public class TpsClientCache {
    private static float tps = 20f;
    private static float mspt = 0f;
    private static int entities = 0, monsters = 0, animals = 0, items = 0, players = 0, loadedChunks = 0;
    private static String worstChunk = "N/A";
    private static String serverLoad = "STABLE";
    private static float ramUsed = 0f, ramMax = 0f;

    /**
     * Overwrites all twelve values from one packet. TpsPacket.handle calls this through
     * enqueueWork, so one packet's values are stored together in a single step.
     */
    public static void update(TpsPacket packet) {
        tps         = packet.tps;
        mspt        = packet.mspt;
        entities    = packet.entities;
        monsters    = packet.monsters;
        animals     = packet.animals;
        items       = packet.items;
        players     = packet.players;
        loadedChunks = packet.loadedChunks;
        worstChunk  = packet.worstChunk;
        serverLoad  = packet.serverLoad;
        ramUsed     = packet.ramUsed;
        ramMax      = packet.ramMax;
    }

    public static float getTps()         { return tps; }
    public static float getMspt()        { return mspt; }
    public static int   getEntities()    { return entities; }
    public static int   getMonsters()    { return monsters; }
    public static int   getAnimals()     { return animals; }
    public static int   getItems()       { return items; }
    public static int   getPlayers()     { return players; }
    public static int   getLoadedChunks(){ return loadedChunks; }
    public static String getWorstChunk() { return worstChunk; }
    public static String getServerLoad() { return serverLoad; }
    public static float getRamUsed()     { return ramUsed; }
    public static float getRamMax()      { return ramMax; }
}
