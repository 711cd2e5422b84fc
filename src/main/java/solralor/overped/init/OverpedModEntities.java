/*
 * Registers the mod's seven entity types, then hooks their per-type setup and attribute maps into
 * Forge's mod-bus lifecycle. Every type comes from the same builder chain: MONSTER category,
 * velocity updates on, a tracking range of 64 and an update interval of 3. The register helper
 * puts off the final build until registration runs. FMLCommonSetupEvent then calls each entity's
 * static init, and EntityAttributeCreationEvent supplies an attribute map for each of the same
 * seven types.
 */
package solralor.overped.init;

import solralor.overped.entity.AirplaneEntity;
import solralor.overped.entity.DronepedAnfiraEntity;
import solralor.overped.entity.DronepedEntity;
import solralor.overped.entity.DronepedFlyEntity;
import solralor.overped.entity.DronepedImEntity;
import solralor.overped.entity.DronepedLoadEntity;
import solralor.overped.entity.DronepedSecsysEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Bus MOD is needed because both handlers below listen for lifecycle and registry events, which
 * Forge posts only on the mod event bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class OverpedModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "overped");
	/**
	 * Airplane, Anfira and Load add an m_20719_ call before m_20699_ that the Droneped, Im, Secsys
	 * and Fly chains leave out; that call is the only difference between the seven builders.
	 */
	public static final RegistryObject<EntityType<AirplaneEntity>> AIRPLANE = register("airplane",
			EntityType.Builder.<AirplaneEntity>m_20704_(AirplaneEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(AirplaneEntity::new).m_20719_().m_20699_(0.6f, 0.6f));
	/**
	 * setCustomClientFactory gives the client a constructor for building the entity from Forge's
	 * spawn packet, so each entity class needs a constructor that fits that factory as well as the
	 * EntityType one.
	 */
	public static final RegistryObject<EntityType<DronepedEntity>> DRONEPED = register("droneped",
			EntityType.Builder.<DronepedEntity>m_20704_(DronepedEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(DronepedEntity::new).m_20699_(0.6f, 0.6f));
	public static final RegistryObject<EntityType<DronepedImEntity>> DRONEPED_IM = register("droneped_im",
			EntityType.Builder.<DronepedImEntity>m_20704_(DronepedImEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(DronepedImEntity::new).m_20699_(0.6f, 0.6f));
	public static final RegistryObject<EntityType<DronepedSecsysEntity>> DRONEPED_SECSYS = register("droneped_secsys",
			EntityType.Builder.<DronepedSecsysEntity>m_20704_(DronepedSecsysEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(DronepedSecsysEntity::new).m_20699_(0.6f, 0.6f));
	public static final RegistryObject<EntityType<DronepedAnfiraEntity>> DRONEPED_ANFIRA = register("droneped_anfira",
			EntityType.Builder.<DronepedAnfiraEntity>m_20704_(DronepedAnfiraEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(DronepedAnfiraEntity::new).m_20719_().m_20699_(0.6f, 0.6f));
	public static final RegistryObject<EntityType<DronepedLoadEntity>> DRONEPED_LOAD = register("droneped_load",
			EntityType.Builder.<DronepedLoadEntity>m_20704_(DronepedLoadEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(DronepedLoadEntity::new).m_20719_().m_20699_(0.6f, 0.6f));
	public static final RegistryObject<EntityType<DronepedFlyEntity>> DRONEPED_FLY = register("droneped_fly",
			EntityType.Builder.<DronepedFlyEntity>m_20704_(DronepedFlyEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(DronepedFlyEntity::new).m_20699_(0.6f, 0.6f));

	/**
	 * The builder is created eagerly when the field initialises, but the lambda captures it and
	 * calls m_20712_ with the same name only when the registry invokes the supplier, so each
	 * builder must back exactly one registration.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork runs these inits on the main thread after the parallel setup phase, so the
		// static init methods do not race with each other or with other mods' setup.
		event.enqueueWork(() -> {
			AirplaneEntity.init();
			DronepedEntity.init();
			DronepedImEntity.init();
			DronepedSecsysEntity.init();
			DronepedAnfiraEntity.init();
			DronepedLoadEntity.init();
			DronepedFlyEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Calling get() here works because entity types are registered before this event fires;
		// each of the seven types receives its own built attribute map.
		event.put(AIRPLANE.get(), AirplaneEntity.createAttributes().m_22265_());
		event.put(DRONEPED.get(), DronepedEntity.createAttributes().m_22265_());
		event.put(DRONEPED_IM.get(), DronepedImEntity.createAttributes().m_22265_());
		event.put(DRONEPED_SECSYS.get(), DronepedSecsysEntity.createAttributes().m_22265_());
		event.put(DRONEPED_ANFIRA.get(), DronepedAnfiraEntity.createAttributes().m_22265_());
		event.put(DRONEPED_LOAD.get(), DronepedLoadEntity.createAttributes().m_22265_());
		event.put(DRONEPED_FLY.get(), DronepedFlyEntity.createAttributes().m_22265_());
	}
}
