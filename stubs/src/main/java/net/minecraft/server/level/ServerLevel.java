// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final net.minecraft.world.entity.raid.Raids raids = new net.minecraft.world.entity.raid.Raids();
    private final ServerChunkCache chunkSource;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, LevelData data) {
        super(dimension, data);
        this.server = server;
        // Every dimension gets a FixedBiomeSource with one biome, unlike Minecraft's overworld and
        // nether, whose biomes vary with position.
        ResourceKey<net.minecraft.world.level.biome.Biome> biome = dimension == f_46429_ ? net.minecraft.world.level.biome.Biomes.f_48209_
                : dimension == f_46430_ ? net.minecraft.world.level.biome.Biomes.f_48210_ : net.minecraft.world.level.biome.Biomes.f_48202_;
        this.chunkSource = new ServerChunkCache(this, new net.minecraft.world.level.chunk.ChunkGenerator(
                new net.minecraft.world.level.biome.FixedBiomeSource(net.minecraftforge.registries.ForgeRegistries.BIOMES.m_203636_(biome).get())));
    }

    public ServerChunkCache m_7726_() { return chunkSource; } // getChunkSource
    private net.minecraft.world.level.storage.DimensionDataStorage dataStorage;
    public net.minecraft.world.level.storage.DimensionDataStorage m_8895_() { // getDataStorage: data/ of the world, DIM-1/data, DIM1/data
        if (dataStorage == null) dataStorage = new net.minecraft.world.level.storage.DimensionDataStorage(new java.io.File(server.getWorldDir(), (dimension == f_46429_ ? "DIM-1/" : dimension == f_46430_ ? "DIM1/" : "") + "data"));
        return dataStorage;
    }
    public net.minecraft.world.level.chunk.LevelChunk m_6325_(int cx, int cz) { return chunkSource.getChunk(cx, cz); } // getChunk

    @Override protected net.minecraft.world.level.block.state.BlockState chunkState(net.minecraft.core.BlockPos pos) {
        net.minecraft.world.level.chunk.LevelChunk c = chunkSource.loaded(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
        return c == null ? null : c.sectionState(pos);
    }

    /** A chunk section was written at pos: the section's block now stands there */
    public void blockChangedInSection(net.minecraft.core.BlockPos pos) { data.blocks(dimension).remove(pos); }

    /** The level's block entities by position */
    public java.util.Map<net.minecraft.core.BlockPos, net.minecraft.world.level.block.entity.BlockEntity> blockEntityMap() { return data.blockEntities(dimension); }

    /** The biome at pos: the loaded chunk's, else the generator's biome source's */
    public net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> biomeAt(net.minecraft.core.BlockPos pos) {
        int qx = pos.m_123341_() >> 2, qy = pos.m_123342_() >> 2, qz = pos.m_123343_() >> 2;
        net.minecraft.world.level.chunk.LevelChunk c = chunkSource.loaded(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
        return c != null ? c.m_203495_(qx, qy, qz) : sourceBiome(qx, qy, qz);
    }

    public net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> sourceBiome(int qx, int qy, int qz) {
        return chunkSource.m_8481_().m_62218_().m_203407_(qx, qy, qz, chunkSource.m_214994_().m_224579_());
    }

    @Override public boolean m_5776_() { return false; }
    @Override public MinecraftServer m_7654_() { return server; }

    public net.minecraft.world.entity.raid.Raids m_8905_() { return raids; } // getRaids
    public net.minecraft.world.entity.raid.Raid m_8832_(net.minecraft.core.BlockPos pos) { return raids.m_37970_(pos, 9216); } // getRaidAt
    /**
     * The shared spawn is always 0, 64, 0, not the spawn stored in the level data as in Minecraft.
     */
    public net.minecraft.core.BlockPos m_220360_() { return new net.minecraft.core.BlockPos(0, 64, 0); } // getSharedSpawnPos
    public List<ServerPlayer> players() { return m_6907_(); }

    @Override
    public List<ServerPlayer> m_6907_() { // players
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : entityList()) if (e instanceof ServerPlayer p) out.add(p);
        return out;
    }

    public <T extends ParticleOptions> int sendParticles(T p, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return m_8767_(p, x, y, z, count, dx, dy, dz, speed); }
    public net.minecraft.world.level.entity.LevelEntityGetter<Entity> getEntities() { return this::m_8583_; }

    /** sendParticles: recorded; returns how many were sent */
    public <T extends ParticleOptions> int m_8767_(T p, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Particles are only logged to the events list, and the count is returned, where Minecraft
        // returns how many players were sent the particle packet.
        events.add("particle " + p.m_6012_() + " x" + count + " at " + (int) x + " " + (int) y + " " + (int) z);
        return count;
    }

    /** One game tick: the level tick events around the ticks of its entities. */
    public void tick() {
        chunkSource.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        for (Entity e : new ArrayList<>(entityList())) if (!e.m_213877_() && e.m_9236_() == this) e.m_8119_();
        raids.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }
}
