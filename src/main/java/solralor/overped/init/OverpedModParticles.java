/*
 * Client-only handler on the mod bus that pairs each particle type from OverpedModParticleTypes
 * with its particle class's provider factory through registerSpriteSet. The engine then hands each
 * factory the sprite set loaded for that type. The get() calls succeed because registries have
 * been filled before this event fires.
 */
package solralor.overped.init;

import solralor.overped.client.particle.SnowParticleParticle;
import solralor.overped.client.particle.WindParticleParticle;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class OverpedModParticles {

	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		event.registerSpriteSet(OverpedModParticleTypes.WIND_PARTICLE.get(), WindParticleParticle::provider);
		event.registerSpriteSet(OverpedModParticleTypes.SNOW_PARTICLE.get(), SnowParticleParticle::provider);
	}
}
