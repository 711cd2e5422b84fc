/*
 * Binds each of the seven entity types from OverpedModEntities to its renderer constructor when
 * the client fires the renderer-registration event. Dist.CLIENT keeps Forge from loading this
 * class on a dedicated server, where the renderer classes are not available.
 */
package solralor.overped.init;

import solralor.overped.client.renderer.AirplaneRenderer;
import solralor.overped.client.renderer.DronepedAnfiraRenderer;
import solralor.overped.client.renderer.DronepedFlyRenderer;
import solralor.overped.client.renderer.DronepedImRenderer;
import solralor.overped.client.renderer.DronepedLoadRenderer;
import solralor.overped.client.renderer.DronepedRenderer;
import solralor.overped.client.renderer.DronepedSecsysRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class OverpedModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// These seven entries match the seven types in OverpedModEntities; a type registered there
		// but left out here has no renderer when the client tries to draw it.
		event.registerEntityRenderer(OverpedModEntities.AIRPLANE.get(), AirplaneRenderer::new);
		event.registerEntityRenderer(OverpedModEntities.DRONEPED.get(), DronepedRenderer::new);
		event.registerEntityRenderer(OverpedModEntities.DRONEPED_IM.get(), DronepedImRenderer::new);
		event.registerEntityRenderer(OverpedModEntities.DRONEPED_SECSYS.get(), DronepedSecsysRenderer::new);
		event.registerEntityRenderer(OverpedModEntities.DRONEPED_ANFIRA.get(), DronepedAnfiraRenderer::new);
		event.registerEntityRenderer(OverpedModEntities.DRONEPED_LOAD.get(), DronepedLoadRenderer::new);
		event.registerEntityRenderer(OverpedModEntities.DRONEPED_FLY.get(), DronepedFlyRenderer::new);
	}
}
