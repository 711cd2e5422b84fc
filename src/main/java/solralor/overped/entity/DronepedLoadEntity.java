/*
 * Defines the load droneped, one of the flying drone variants. It is a persistent hostile mob with
 * wander and look-around goals, flying movement, no gravity and no fall damage, and it refuses
 * arrow hits and five damage types. On client ticks it keeps its one animation state running for
 * DronepedLoadRenderer. Player contact runs DronepedExplosionProcedure at its position, and death
 * always adds a printed circuit board to its drops.
 */
package solralor.overped.entity;

import solralor.overped.init.OverpedModEntities;
import solralor.overped.init.OverpedModItems;
import solralor.overped.procedures.DronepedExplosionProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class DronepedLoadEntity extends Monster {
	/**
	 * DronepedLoadRenderer reads this state to play the load animation.
	 */
	public final AnimationState animationState0 = new AnimationState();

	public DronepedLoadEntity(PlayMessages.SpawnEntity packet, Level world) {
		// Packet constructor for the client. It looks up the registered type and does not use the
		// packet data.
		this(OverpedModEntities.DRONEPED_LOAD.get(), world);
	}

	public DronepedLoadEntity(EntityType<DronepedLoadEntity> type, Level world) {
		super(type, world);
		// Lets the mob step up ledges one block high.
		this.m_274367_(1.0F);
		// Zero experience reward, and persistence is required.
		f_21364_ = 0;
		m_21557_(false);
		this.m_21530_();
		// Flying movement turns at most 10 degrees per tick and can hover in place.
		this.f_21342_ = new FlyingMoveControl(this, 10, true);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected PathNavigation m_6037_(Level world) {
		return new FlyingPathNavigation(this, world);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Wandering at speed 1 takes priority over random looking around.
		this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(2, new RandomLookAroundGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		// Never despawns because of distance.
		return false;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHitIn) {
		super.m_7472_(source, looting, recentlyHitIn);
		// Always drops one printed circuit board on top of the normal loot.
		this.m_19983_(new ItemStack(OverpedModItems.PRINTED_CIRCUIT_BOARD.get()));
	}

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		// Returning false ignores every fall.
		return false;
	}

	/**
	 * Returns false, refusing the hit, when the direct source is an arrow or the damage is one of
	 * five listed types. Anything else goes through the normal damage handling.
	 */
	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		Entity immediatesourceentity = damagesource.m_7640_();
		if (immediatesourceentity instanceof AbstractArrow)
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268671_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268585_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268565_) || damagesource.m_276093_(DamageTypes.f_268448_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268714_))
			return false;
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public boolean m_6128_() {
		return true;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Only the client starts the animation. Because it starts on the first tick and is never
		// stopped, it effectively loops for the drone's whole lifetime.
		if (this.m_9236_().m_5776_())
			this.animationState0.m_246184_(true, this.f_19797_);
	}

	@Override
	public void m_6123_(Player sourceentity) {
		super.m_6123_(sourceentity);
		// Player contact runs the explosion procedure with the drone's coordinates, after the
		// normal touch handling.
		DronepedExplosionProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	@Override
	public boolean m_6063_() {
		// Overridden to always return false.
		return false;
	}

	@Override
	protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
	}

	@Override
	public void m_20242_(boolean ignored) {
		// The flag is always set to no gravity, whatever the caller passes.
		super.m_20242_(true);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Keeps gravity off after every AI step.
		this.m_20242_(true);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Attribute values, in order: movement speed 1, max health 10, armor 0, attack damage 0,
		// follow range 33, flying speed 1.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 1);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 33);
		builder = builder.m_22268_(Attributes.f_22280_, 1);
		return builder;
	}
}
