// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

/** Position, motion, tags, fire and removal; the capabilities of its CapabilityProvider. */
public abstract class Entity extends CapabilityProvider implements net.minecraft.commands.CommandSource {
    private static int nextId = 1;

    public enum RemovalReason { KILLED, DISCARDED; public boolean m_146965_() { return true; } } // shouldDestroy: both are removals for good

    private final EntityType<?> type;
    private Level level;
    private final int id = nextId++;
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vec3 motion = Vec3.f_82478_;
    private float yRot, xRot;
    public int f_19797_;       // tickCount
    public int tickCount;       // the same, under its Mojang name
    public float f_19789_;     // fallDistance
    public boolean f_19812_;   // hasImpulse
    public boolean f_19864_;   // hurtMarked: the motion goes to the client
    protected boolean onGround;
    private boolean noGravity;
    private boolean shiftKeyDown;
    private int fireTicks;
    private int air = 300;
    private int ticksFrozen;
    private RemovalReason removalReason;
    private Component customName;
    private final Set<String> tags = new HashSet<>();
    private CompoundTag persistentData;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        gatherCapabilities(this);
    }

    public EntityType<?> m_6095_() { return type; } // getType
    public Level m_9236_() { return level; } // level
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public MinecraftServer m_20194_() { return level == null ? null : level.m_7654_(); } // getServer
    public int m_19879_() { return id; } // getId
    public UUID m_20148_() { return uuid; } // getUUID
    public String m_20149_() { return uuid.toString(); } // getStringUUID

    public double m_20185_() { return x; } // getX
    public double m_20186_() { return y; } // getY
    public double m_20189_() { return z; } // getZ
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); } // position
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); } // blockPosition
    public ChunkPos m_146902_() { return new ChunkPos(m_20183_()); } // chunkPosition
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; } // setPos
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); this.yRot = yRot; this.xRot = xRot; } // moveTo
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); } // teleportTo
    public AABB m_20191_() { float w = type == null ? 0.6F : type.width / 2; return new AABB(x - w, y, z - w, x + w, y + (type == null ? 1.8F : type.height), z + w); } // getBoundingBox

    public float m_146908_() { return yRot; } // getYRot
    public net.minecraft.core.Direction m_6350_() { return net.minecraft.core.Direction.m_122364_(yRot); } // getDirection
    public float m_146909_() { return xRot; } // getXRot
    public void m_146922_(float v) { yRot = v; } // setYRot
    public void m_146926_(float v) { xRot = v; } // setXRot

    /** getLookAngle */
    public Vec3 m_20154_() {
        double f = Math.toRadians(xRot), g = Math.toRadians(-yRot);
        return new Vec3(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }

    public Vec3 m_20184_() { return motion; } // getDeltaMovement
    public void m_20256_(Vec3 v) { motion = v; } // setDeltaMovement
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); } // setDeltaMovement
    public void m_5997_(double x, double y, double z) { motion = motion.m_82520_(x, y, z); f_19812_ = true; } // push
    public boolean m_20096_() { return onGround; } // onGround
    public boolean m_20068_() { return noGravity; } // isNoGravity
    public void m_20242_(boolean v) { noGravity = v; } // setNoGravity

    public double m_20280_(Entity o) { return m_20275_(o.x, o.y, o.z); } // distanceToSqr
    public double distanceToSqr(Entity o) { return m_20280_(o); }
    public BlockPos blockPosition() { return m_20183_(); }
    public EntityType<?> getType() { return m_6095_(); }
    public Vec3 getDeltaMovement() { return m_20184_(); }
    public void setDeltaMovement(double x, double y, double z) { m_20334_(x, y, z); }
    public boolean onGround() { return m_20096_(); }
    public void setNoGravity(boolean v) { m_20242_(v); }
    public void teleportTo(double x, double y, double z) { m_6021_(x, y, z); }
    public void clearFire() { m_20095_(); }
    public boolean isAlive() { return m_6084_(); }
    public void discard() { m_146870_(); }
    public boolean hasCustomName() { return m_8077_(); }
    public net.minecraft.util.RandomSource getRandom() { return m_217043_(); }
    public double m_20275_(double ox, double oy, double oz) { double dx = x - ox, dy = y - oy, dz = z - oz; return dx * dx + dy * dy + dz * dz; } // distanceToSqr

    public boolean m_20069_() { return level != null && level.m_6425_(m_20183_()).m_76152_() == net.minecraft.world.level.material.Fluids.f_76193_; } // isInWater
    /**
     * Unlike the game, which also needs the eyes to be in water, any entity counted as in water
     * here counts as under water.
     */
    public boolean m_5842_() { return m_20069_(); } // isUnderWater
    public void m_20301_(int v) { air = v; } // setAirSupply
    public void m_146917_(int v) { ticksFrozen = v; } // setTicksFrozen
    public int m_146888_() { return ticksFrozen; } // getTicksFrozen
    public void m_20254_(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); } // setSecondsOnFire
    public void m_20095_() { fireTicks = 0; } // clearFire
    public boolean m_6060_() { return fireTicks > 0 && !m_5825_(); } // isOnFire
    public boolean m_5825_() { return type != null && type.m_20672_(); } // fireImmune
    public boolean m_6144_() { return shiftKeyDown; } // isShiftKeyDown
    public boolean isShiftKeyDown() { return m_6144_(); }
    public void m_20260_(boolean v) { shiftKeyDown = v; } // setShiftKeyDown
    public boolean m_20142_() { return false; } // isSprinting: nothing in the stand-in sprints
    public boolean m_5833_() { return false; } // isSpectator

    public boolean m_6084_() { return removalReason == null; } // isAlive
    public boolean m_213877_() { return removalReason != null; } // isRemoved
    public RemovalReason m_146911_() { return removalReason; } // getRemovalReason
    public void m_142687_(RemovalReason reason) { removalReason = reason; if (level != null) level.removeEntity(this); } // remove
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); } // discard
    public void m_6074_() { m_142687_(RemovalReason.KILLED); } // kill

    public boolean m_6469_(DamageSource source, float amount) { return false; } // hurt
    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) { return net.minecraft.world.InteractionResult.PASS; } // interact
    public net.minecraft.world.InteractionResult m_7111_(net.minecraft.world.entity.player.Player player, net.minecraft.world.phys.Vec3 at, net.minecraft.world.InteractionHand hand) { return net.minecraft.world.InteractionResult.PASS; } // interactAt
    public void m_5496_(net.minecraft.sounds.SoundEvent sound, float volume, float pitch) { if (level != null) level.m_6263_(null, x, y, z, sound, net.minecraft.sounds.SoundSource.NEUTRAL, volume, pitch); } // playSound

    /** tick: one game tick of movement and fire */
    public void m_8119_() {
        tickCount = ++f_19797_;
        // Burning here only counts down and never hurts, where the game's base tick deals fire
        // damage every 20 ticks to an entity that is not fire immune.
        if (fireTicks > 0) fireTicks--;
        if (onGround && !noGravity && level != null && !level.m_8055_(BlockPos.m_274561_(x, y - 0.01, z)).m_280296_()) onGround = false;
        // Unlike the game, where Entity's own tick only runs the base tick and each subclass moves
        // itself, this stub pulls every entity down by 0.04 per tick and moves it whenever its
        // motion is not zero.
        if (!m_20068_() && !onGround) motion = motion.m_82520_(0, -0.04, 0);
        if (motion.m_82556_() > 0) move(motion);
    }

    /** A plain step: a fall counts its distance and stops on the top of the first solid block, the landing handled as a fall. */
    protected void move(Vec3 m) {
        double ny = y + m.y;
        // Only a downward step into a solid block is stopped; sideways and upward steps pass
        // through blocks, unlike the game's move, which collides on every axis.
        if (m.y < 0 && level != null && level.m_8055_(BlockPos.m_274561_(x + m.x, ny, z + m.z)).m_280296_()) {
            ny = Math.floor(ny) + 1;
            f_19789_ += (float) (y - ny);
            motion = new Vec3(motion.x, 0, motion.z);
            onGround = true;
            m_6034_(x + m.x, ny, z + m.z);
            if (f_19789_ > 0) m_142535_(f_19789_, 1.0F, level.m_269111_().m_268989_());
            f_19789_ = 0;
            return;
        }
        if (m.y < 0) f_19789_ -= (float) m.y;
        m_6034_(x + m.x, ny, z + m.z);
    }

    public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; } // causeFallDamage
    protected void m_7840_(double dy, boolean onGround, net.minecraft.world.level.block.state.BlockState state, BlockPos pos) {} // checkFallDamage
    public net.minecraft.util.RandomSource m_217043_() { return level.m_213780_(); } // getRandom
    public void m_274367_(float height) {} // setMaxUpStep: the stand-in's moves do not step up
    public boolean m_6128_() { return false; } // ignoreExplosion
    public boolean m_6063_() { return true; } // isPushedByFluid
    public void m_6123_(net.minecraft.world.entity.player.Player player) {} // playerTouch: a player's box touched this entity
    /**
     * This stub returns null, while in the game Entity leaves this abstract and each entity class
     * builds its own spawn packet.
     */
    public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_5654_() { return null; } // getAddEntityPacket

    /** Where spawnAtLocation puts its items while a death collects the drops (Forge's captureDrops). */
    public List<net.minecraft.world.entity.item.ItemEntity> capturedDrops;

    /** spawnAtLocation: the stack dropped as an item entity here, or into the captured drops */
    public net.minecraft.world.entity.item.ItemEntity m_19983_(net.minecraft.world.item.ItemStack stack) {
        if (stack.m_41619_() || level == null || level.m_5776_()) return null;
        net.minecraft.world.entity.item.ItemEntity item = new net.minecraft.world.entity.item.ItemEntity(level, x, y, z, stack);
        if (capturedDrops != null) capturedDrops.add(item); else level.m_7967_(item);
        return item;
    }

    public Component getName() { return m_7755_(); }
    public Component m_7755_() { return customName != null ? customName : Component.m_237115_(type == null ? "entity" : type.m_20675_()); } // getName
    public Component m_5446_() { return m_7755_(); } // getDisplayName
    public boolean m_8077_() { return customName != null; } // hasCustomName
    public void m_6593_(Component name) { customName = name; } // setCustomName

    /**
     * This stub sets no cap, where the game refuses new tags once an entity has 1024.
     */
    public boolean m_20049_(String tag) { return tags.add(tag); } // addTag

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    @Override public void m_213846_(Component message) {} // sendSystemMessage
    public void sendSystemMessage(Component message) { m_213846_(message); }
    @Override public boolean m_6999_() { return false; } // acceptsSuccess
    @Override public boolean m_7028_() { return false; } // acceptsFailure
    public net.minecraft.world.phys.Vec2 m_20155_() { return new net.minecraft.world.phys.Vec2(xRot, yRot); } // getRotationVector

    /** createCommandSourceStack: this entity, here, at its permission level */
    public net.minecraft.commands.CommandSourceStack m_20203_() {
        int perm = 0;
        for (int i = 4; i > 0 && perm == 0; i--) if (m_20310_(i)) perm = i;
        return new net.minecraft.commands.CommandSourceStack(this, m_20182_(), m_20155_(), level instanceof net.minecraft.server.level.ServerLevel sl ? sl : null, perm,
                m_7755_().m_6111_(), m_5446_(), m_20194_(), this);
    }

    /** readAdditionalSaveData: the summon command's NBT; each entity reads what it knows */
    public void readAdditionalSaveData(CompoundTag tag) {
        if (tag.m_128441_("NoGravity")) noGravity = tag.m_128471_("NoGravity");
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData"); // Forge's persistent data
        net.minecraft.nbt.ListTag m = tag.m_128437_("Motion", 6);
        // The three values are taken as they are, while the game's load zeroes any Motion
        // component whose size is above 10.
        if (m.size() == 3) m_20334_(m.m_128772_(0), m.m_128772_(1), m.m_128772_(2));
    }

    /** hasPermissions: only players carry an op level */
    public boolean m_20310_(int level) { return false; }

    @Override public String toString() { return getClass().getSimpleName() + "['" + m_7755_().m_6111_() + "'/" + id + ", x=" + x + ", y=" + y + ", z=" + z + "]"; }
}
