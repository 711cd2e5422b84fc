/*
 * Registers the mod's two mob effects and listens for LivingHurtEvent on the default event bus,
 * since the annotation names no bus. Whenever a living entity is hurt, onMobHurt tests it against
 * the IMMORTAL effect. Only on a match does it pass the damage source and the entity to
 * ImmortalEffiektProcedure. ULTRA takes part in no event handling in this file.
 */
package solralor.overped.init;

import solralor.overped.potion.ImmortalMobEffect;
import solralor.overped.potion.UltraMobEffect;
import solralor.overped.procedures.ImmortalEffiektProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber
public class OverpedModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "overped");
	public static final RegistryObject<MobEffect> IMMORTAL = REGISTRY.register("immortal", () -> new ImmortalMobEffect());
	public static final RegistryObject<MobEffect> ULTRA = REGISTRY.register("ultra", () -> new UltraMobEffect());

	@SubscribeEvent
	public static void onMobHurt(LivingHurtEvent event) {
		LivingEntity entity = event.getEntity();
		// IMMORTAL.get() is resolved on every hurt event, after registration, rather than stored.
		// The event itself is left uncancelled here, so any change to the damage is up to the
		// procedure.
		if (entity.m_21023_(IMMORTAL.get()))
			ImmortalEffiektProcedure.execute(event.getSource(), entity);
	}
}
