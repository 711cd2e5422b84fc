// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/** A dimension: blocks (a flat floor where none was set), block entities, entities, time, and the sounds and particles played. */
public abstract class Level implements LevelAccessor {
    private static final ResourceKey<net.minecraft.core.Registry<Level>> DIMENSION = ResourceKey.m_135788_(new ResourceLocation("dimension"));
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("overworld")); // OVERWORLD
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("the_nether")); // NETHER
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("the_end")); // END

    public enum ExplosionInteraction { NONE, MOB, TNT }

    protected final ResourceKey<Level> dimension;
    protected final LevelData data;
    public final RandomSource f_46441_ = RandomSource.m_216327_(); // random
    /** What was played here: "sound <id> at x y z" and "particle <id> at x y z". */
    public final List<String> events = new ArrayList<>();

    public final boolean f_46443_ = m_5776_(); // isClientSide
    protected Level(ResourceKey<Level> dimension, LevelData data) { this.dimension = dimension; this.data = data; }

    public ResourceKey<Level> m_46472_() { return dimension; } // dimension
    public RandomSource m_213780_() { return f_46441_; } // getRandom
    public GameRules m_46469_() { return data.rules; } // getGameRules
    public long m_46467_() { return data.gameTime; } // getGameTime
    public long m_46468_() { return data.dayTime; } // getDayTime
    /**
     * Minecraft's isDay reads sky darkness, so rain and fixed-time dimensions such as the Nether
     * are not day; here only the clock counts, so dayTime 30000 gives 6000, which is day.
     */
    public boolean m_46461_() { long t = data.dayTime % 24000; return t < 12300 || t > 23850; } // isDay
    public RegistryAccess m_9598_() { return data.registries; } // registryAccess
    public DamageSources m_269111_() { return data.damageSources; } // damageSources

    @Override public BlockState m_8055_(BlockPos pos) { BlockState s = data.blocks(dimension).get(pos); if (s == null) s = chunkState(pos); return s != null ? s : floor(pos.m_123342_()); }

    /** What a loaded chunk's sections hold at pos, or null */
    protected BlockState chunkState(BlockPos pos) { return null; }

    /** getHeight: one above the highest non-air block of the column */
    public int m_6924_(net.minecraft.world.level.levelgen.Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored and any non-air block counts, unlike Minecraft's
        // heightmaps.
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) if (!m_8055_(new BlockPos(x, y, z)).m_60795_()) return y + 1;
        return m_141937_();
    }

    /** The flat floor where no block was set: bedrock at the bottom, solid ground up to Y 63 (none in the End). */
    protected BlockState floor(int y) {
        if (dimension == f_46430_ || y > 63 || y < -64) return Blocks.f_50016_.m_49966_();
        if (y == -64) return Blocks.f_50752_.m_49966_();
        return (dimension == f_46429_ ? Blocks.f_50134_ : Blocks.f_50069_).m_49966_();
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockPos p = pos.m_7949_();
        BlockState old = m_8055_(p);
        if (old == state) return false;
        data.blocks(dimension).put(p, state);
        // Minecraft runs onRemove and onPlace on the server for every state change, including
        // property-only changes; here they run only when the block changes, on either side.
        if (old.m_60734_() != state.m_60734_()) {
            data.blockEntities(dimension).remove(p);
            BlockEntity be = state.m_60734_().newBlockEntity(p, state);
            if (be != null) { be.m_142339_(this); data.blockEntities(dimension).put(p, be); }
            old.m_60753_(this, p, state, false);
            state.m_60696_(this, p, old, false);
        }
        // Only flag bit 1 is read, so bit 2, which in Minecraft sends the change to clients, has
        // no effect here.
        if ((flags & 1) != 0 && !m_5776_() && !MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.level.BlockEvent.NeighborNotifyEvent(this, p, state)))
            events.add("neighbors notified at " + p.m_123341_() + " " + p.m_123342_() + " " + p.m_123343_()); // blockUpdated: their reactions, none here
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); } // setBlockAndUpdate
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return m_46597_(pos, state); }
    public BlockState getBlockState(BlockPos pos) { return m_8055_(pos); }
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { m_5594_(except, pos, sound, source, volume, pitch); }

    /** destroyBlock: the block is replaced by air (or its fluid), its drops spawned when asked */
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        // Minecraft also plays the block's break effect, which is not recorded in events here.
        if (drop && !m_5776_()) net.minecraft.world.level.block.Block.m_49892_(state, this, pos, m_7702_(pos), breaker, net.minecraft.world.item.ItemStack.f_41583_);
        return m_7731_(pos, m_6425_(pos).m_76188_(), 3);
    }

    public boolean m_46961_(BlockPos pos, boolean drop) { return m_46953_(pos, drop, null); } // destroyBlock

    @Override public BlockEntity m_7702_(BlockPos pos) { return data.blockEntities(dimension).get(pos); }

    @Override
    public boolean m_45527_(BlockPos pos) { // canSeeSky
        if (dimension != f_46428_) return false;
        // Here any non-air block above blocks the sky, even glass, which lets sky light through in
        // Minecraft.
        for (int y = pos.m_123342_() + 1; y < m_151558_(); y++)
            if (!m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60795_()) return false;
        return true;
    }

    /**
     * Block light is always 0, and sky light is 15 or 0 with no falloff, unlike Minecraft's light
     * engine.
     */
    @Override public int m_45517_(LightLayer layer, BlockPos pos) { return layer == LightLayer.SKY && m_45527_(pos.m_7495_()) ? 15 : 0; }

    @Override public Holder<Biome> m_204166_(BlockPos pos) { return data.biomeAt(this, pos); }

    /** explode: the blast, on the server; NONE breaks no blocks */
    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        // Forge's ExplosionEvent.Start, which can cancel a blast in Minecraft, is not posted here.
        Explosion e = new Explosion(this, source, x, y, z, radius, interaction != ExplosionInteraction.NONE);
        if (m_5776_()) return e;
        e.m_46061_();
        e.m_46075_(true);
        return e;
    }

    // ---- entities ----
    public List<Entity> entityList() { return data.entities(dimension); }
    public java.util.Collection<BlockEntity> blockEntityList() { return data.blockEntities(dimension).values(); }

    public boolean m_7967_(Entity entity) { // addFreshEntity
        entity.setLevel(this);
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        // Minecraft refuses an entity whose UUID is already present, but here re-adding one still
        // returns true.
        if (!entityList().contains(entity)) entityList().add(entity);
        return true;
    }

    public void removeEntity(Entity entity) { if (entityList().remove(entity)) MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityLeaveLevelEvent(entity, this)); }

    public Iterable<Entity> m_8583_() { return new ArrayList<>(entityList()); } // getAllEntities

    public List<Entity> m_45933_(Entity except, AABB box) { return m_6249_(except, box, e -> true); } // getEntities

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) { // getEntities
        List<Entity> out = new ArrayList<>();
        for (Entity e : new ArrayList<>(entityList())) if (e != except && e.m_20191_().m_82381_(box) && filter.test(e)) out.add(e);
        return out;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> cls, AABB box) { return m_6443_(cls, box, e -> true); } // getEntitiesOfClass
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> cls, AABB box) { return m_45976_(cls, box); }

    public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> filter) { // getEntitiesOfClass
        List<T> out = new ArrayList<>();
        for (Entity e : new ArrayList<>(entityList())) if (cls.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(cls.cast(e))) out.add(cls.cast(e));
        return out;
    }

    public abstract List<? extends Player> m_6907_(); // players

    /** getNearestPlayer */
    public Player m_45924_(double x, double y, double z, double distance, boolean creativeToo) {
        Player best = null;
        double bestD = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Player p : m_6907_()) {
            // In Minecraft, true excludes creative and spectator players and false excludes only
            // spectators; here false excludes both and true excludes neither.
            if (!creativeToo && (p.m_7500_() || p.m_5833_())) continue;
            double d = p.m_20275_(x, y, z);
            if (d < bestD) { best = p; bestD = d; }
        }
        return best;
    }

    // ---- sounds and particles (recorded) ----
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        events.add("sound " + sound.m_11660_() + " at " + (int) x + " " + (int) y + " " + (int) z);
    }

    public void m_7106_(ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) { // addParticle
        // Minecraft's addParticle does nothing on the server, but here it is recorded on either
        // side.
        events.add("particle " + p.m_6012_() + " at " + (int) x + " " + (int) y + " " + (int) z);
    }

    /** The level's data shared by its server and client views. */
    public static class LevelData {
        public final GameRules rules = new GameRules();
        public final RegistryAccess registries = new RegistryAccess();
        public final DamageSources damageSources = new DamageSources();
        public long gameTime, dayTime;
        private final Map<ResourceKey<Level>, Map<BlockPos, BlockState>> blocks = new HashMap<>();
        private final Map<ResourceKey<Level>, Map<BlockPos, BlockEntity>> blockEntities = new HashMap<>();
        private final Map<ResourceKey<Level>, List<Entity>> entities = new HashMap<>();
        /** The biome source of a dimension, read from its chunk generator. */
        public java.util.function.BiFunction<Level, BlockPos, Holder<Biome>> biomes = (l, p) -> Holder.m_205709_(null);

        public Map<BlockPos, BlockState> blocks(ResourceKey<Level> d) { return blocks.computeIfAbsent(d, k -> new HashMap<>()); }
        public Map<BlockPos, BlockEntity> blockEntities(ResourceKey<Level> d) { return blockEntities.computeIfAbsent(d, k -> new HashMap<>()); }
        public List<Entity> entities(ResourceKey<Level> d) { return entities.computeIfAbsent(d, k -> new ArrayList<>()); }
        Holder<Biome> biomeAt(Level level, BlockPos pos) { return biomes.apply(level, pos); }
    }
}
