/*
 * Defines a flying, persistent hostile mob whose behaviour comes from procedures. Each tick, on
 * both client and server, it runs AirplaneTickProcedure and then starts or stops four animation
 * states from four condition procedures; AirplaneRenderer reads those states to play the
 * appearance, fall, crash and disappearance animations. It takes no fall damage, keeps gravity off
 * through both the setter and every AI step, and uses flying movement and navigation.
 */
package solralor.overped.entity;

import solralor.overped.init.OverpedModEntities;
import solralor.overped.procedures.AirplaneFlyUsloviieProighryvaniiaProcedure;
import solralor.overped.procedures.AirplaneSbrosUsloviieProcedure;
import solralor.overped.procedures.AirplaneStartUsloviieProcedure;
import solralor.overped.procedures.AirplaneStopUsloviieProcedure;
import solralor.overped.procedures.AirplaneTickProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class AirplaneEntity extends Monster {
	/**
	 * The four states line up one-to-one with the four animations AirplaneRenderer applies, in the
	 * same order.
	 */
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	public final AnimationState animationState3 = new AnimationState();

	/**
	 * Client factory used when the spawn packet arrives. It ignores the packet and builds the
	 * entity from the registered type.
	 */
	public AirplaneEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(OverpedModEntities.AIRPLANE.get(), world);
	}

	public AirplaneEntity(EntityType<AirplaneEntity> type, Level world) {
		super(type, world);
		// The mob gives no experience when killed.
		f_21364_ = 0;
		m_21557_(false);
		// Marked persistent, and it also refuses distance despawning below, so it stays until it
		// is removed explicitly.
		this.m_21530_();
		// The arguments are a maximum turn of 10 degrees per tick and hovering in place. Without
		// this control the flying navigation would have no matching mover.
		this.f_21342_ = new FlyingMoveControl(this, 10, true);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Uses Forge's spawn packet so that the client side is built through the packet
		// constructor above.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected PathNavigation m_6037_(Level world) {
		return new FlyingPathNavigation(this, world);
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent m_7515_() {
		// The ambient sound is looked up by its registry id on each call.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("overped:airplane"));
	}

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		// Returning false makes every fall harmless.
		return false;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		AirplaneTickProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
		// Each state starts when its procedure returns true and stops when it returns false.
		// Passing the tick count lets a starting animation measure its time from that tick.
		this.animationState0.m_246184_(AirplaneStartUsloviieProcedure.execute(this), this.f_19797_);
		this.animationState1.m_246184_(AirplaneFlyUsloviieProighryvaniiaProcedure.execute(this), this.f_19797_);
		this.animationState2.m_246184_(AirplaneSbrosUsloviieProcedure.execute(this), this.f_19797_);
		this.animationState3.m_246184_(AirplaneStopUsloviieProcedure.execute(this), this.f_19797_);
	}

	/**
	 * Left empty, so fall distance is never accumulated.
	 */
	@Override
	protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
	}

	@Override
	public void m_20242_(boolean ignored) {
		// The argument is discarded, so any caller that tries to turn gravity back on still gets
		// no gravity.
		super.m_20242_(true);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Gravity is switched off again after every AI step as well.
		this.m_20242_(true);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the standard mob attributes and sets only flying speed, to 0.3.
		return Mob.m_21552_().m_22268_(Attributes.f_22280_, 0.3);
	}
}
