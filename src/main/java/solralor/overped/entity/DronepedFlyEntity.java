/*
 * A flying drone with no goals of its own and no reaction to player contact, moving through
 * FlyingMoveControl and FlyingPathNavigation. Like the other drones, it refuses a fixed set of
 * damage sources, keeps m_20242_ at true on every step, turns off m_142535_ and m_7840_, keeps
 * animationState0 running on the client, and drops one extra circuit board stack on death. Its
 * constructor passes true to m_21557_, where the other two drone classes pass false.
 */
package solralor.overped.entity;

import solralor.overped.init.OverpedModEntities;
import solralor.overped.init.OverpedModItems;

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
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class DronepedFlyEntity extends Monster {
	public final AnimationState animationState0 = new AnimationState();

	public DronepedFlyEntity(PlayMessages.SpawnEntity packet, Level world) {
		// Ignores the packet and builds the entity from the registered DRONEPED_FLY type.
		this(OverpedModEntities.DRONEPED_FLY.get(), world);
	}

	public DronepedFlyEntity(EntityType<DronepedFlyEntity> type, Level world) {
		super(type, world);
		this.m_274367_(1.0F);
		f_21364_ = 0;
		m_21557_(true);
		// Without m_8099_ or m_6037_ overrides of its own for goals, this control and the flying
		// navigation below decide how any inherited goals move it.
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
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHitIn) {
		super.m_7472_(source, looting, recentlyHitIn);
		// Adds one circuit board stack on top of the inherited drops, whatever the looting level.
		this.m_19983_(new ItemStack(OverpedModItems.PRINTED_CIRCUIT_BOARD.get()));
	}

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// Returns false without reaching the parent for any AbstractArrow as the direct source and
		// for five listed damage types; all other sources take the inherited path.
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
		// Only on the client does the animation state get true and the current tick count
		// f_19797_, once per tick.
		if (this.m_9236_().m_5776_())
			this.animationState0.m_246184_(true, this.f_19797_);
	}

	@Override
	public boolean m_6063_() {
		return false;
	}

	@Override
	protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
	}

	@Override
	public void m_20242_(boolean ignored) {
		// The argument is ignored; true is always passed to the parent.
		super.m_20242_(true);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Forces the flag back to true after each parent step.
		this.m_20242_(true);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 1);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		// 33 here, where the plain drone sets 0; the other five values match it.
		builder = builder.m_22268_(Attributes.f_22284_, 33);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 33);
		builder = builder.m_22268_(Attributes.f_22280_, 1);
		return builder;
	}
}
