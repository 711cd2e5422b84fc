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

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, CHANGED_DIMENSION }

    private final EntityType<?> type;
    private Level level;
    private final int id = nextId++;
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vec3 motion = Vec3.f_82478_;
    private float yRot, xRot;
    public int f_19797_;       // tickCount
    public float f_19789_;     // fallDistance
    public boolean f_19812_;   // hasImpulse
    protected boolean onGround;
    private boolean noGravity;
    private int fireTicks;
    private int air = 300;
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
    public void m_146884_(Vec3 p) { m_6034_(p.x, p.y, p.z); } // setPos(Vec3)
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); this.yRot = yRot; this.xRot = xRot; } // moveTo
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); } // teleportTo
    public AABB m_20191_() { float w = type == null ? 0.6F : type.width / 2; return new AABB(x - w, y, z - w, x + w, y + (type == null ? 1.8F : type.height), z + w); } // getBoundingBox

    public float m_146908_() { return yRot; } // getYRot
    public float m_146909_() { return xRot; } // getXRot
    public void m_146922_(float v) { yRot = v; } // setYRot
    public void m_146926_(float v) { xRot = v; } // setXRot
    public float getYRot() { return yRot; }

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
    public void m_6853_(boolean v) { onGround = v; } // setOnGround
    public boolean m_20068_() { return noGravity; } // isNoGravity
    public void m_20242_(boolean v) { noGravity = v; } // setNoGravity

    public double m_20280_(Entity o) { return m_20275_(o.x, o.y, o.z); } // distanceToSqr
    public double m_20275_(double ox, double oy, double oz) { double dx = x - ox, dy = y - oy, dz = z - oz; return dx * dx + dy * dy + dz * dz; } // distanceToSqr
    public float m_20270_(Entity o) { return (float) Math.sqrt(m_20280_(o)); } // distanceTo

    public boolean m_20069_() { return level != null && level.m_6425_(m_20183_()).m_76152_() == net.minecraft.world.level.material.Fluids.f_76193_; } // isInWater
    public boolean m_5842_() { return m_20069_(); } // isUnderWater
    public boolean m_20077_() { return level != null && level.m_6425_(m_20183_()).m_76152_() == net.minecraft.world.level.material.Fluids.f_76195_; } // isInLava
    public int m_20146_() { return air; } // getAirSupply
    public void m_20301_(int v) { air = v; } // setAirSupply
    public void m_20254_(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); } // setSecondsOnFire
    public void m_7311_(int ticks) { fireTicks = ticks; } // setRemainingFireTicks
    public int m_20094_() { return fireTicks; } // getRemainingFireTicks
    public void m_20095_() { fireTicks = 0; } // clearFire
    public boolean m_6060_() { return fireTicks > 0 && !m_5825_(); } // isOnFire
    public boolean m_5825_() { return false; } // fireImmune
    public boolean m_6144_() { return false; } // isShiftKeyDown
    public boolean m_5833_() { return false; } // isSpectator

    public boolean m_6084_() { return removalReason == null; } // isAlive
    public boolean m_213877_() { return removalReason != null; } // isRemoved
    public void m_142687_(RemovalReason reason) { removalReason = reason; if (level != null) level.removeEntity(this); } // remove
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); } // discard
    public void m_6074_() { m_142687_(RemovalReason.KILLED); } // kill
    public RemovalReason m_146911_() { return removalReason; } // getRemovalReason

    public boolean m_6469_(DamageSource source, float amount) { return false; } // hurt
    public boolean hurt(DamageSource source, float amount) { return m_6469_(source, amount); }

    /** tick: one game tick of movement and fire */
    public void m_8119_() {
        f_19797_++;
        if (fireTicks > 0) fireTicks--;
        if (!m_20068_() && !onGround) motion = motion.m_82520_(0, -0.04, 0);
        if (motion.m_82556_() > 0) m_6034_(x + motion.x, y + motion.y, z + motion.z);
    }

    public Component m_7755_() { return customName != null ? customName : Component.m_237115_(type == null ? "entity" : type.m_20675_()); } // getName
    public Component m_5446_() { return m_7755_(); } // getDisplayName
    public boolean m_8077_() { return customName != null; } // hasCustomName
    public Component m_7770_() { return customName; } // getCustomName
    public void m_6593_(Component name) { customName = name; } // setCustomName

    public Set<String> m_19880_() { return tags; } // getTags
    public boolean m_20049_(String tag) { return tags.add(tag); } // addTag
    public boolean m_20137_(String tag) { return tags.remove(tag); } // removeTag

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    @Override public void m_213846_(Component message) {} // sendSystemMessage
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
    public void readAdditionalSaveData(CompoundTag tag) { if (tag.m_128441_("NoGravity")) noGravity = tag.m_128471_("NoGravity"); }

    /** hasPermissions: only players carry an op level */
    public boolean m_20310_(int level) { return false; }

    @Override public String toString() { return getClass().getSimpleName() + "['" + m_7755_().m_6111_() + "'/" + id + ", x=" + x + ", y=" + y + ", z=" + z + "]"; }
}
