/*
 * Runs only on the client, on the mod bus, while entity layer definitions are being collected. It
 * binds the layer location of each of three model classes to that model's createBodyLayer factory.
 * Renderers can then bake those layers by location later on.
 */
package solralor.overped.init;

import solralor.overped.client.model.ModelConcentrator;
import solralor.overped.client.model.Modeldroneped;
import solralor.overped.client.model.Modeljet_plane;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class OverpedModModels {

	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(ModelConcentrator.LAYER_LOCATION, ModelConcentrator::createBodyLayer);
		event.registerLayerDefinition(Modeldroneped.LAYER_LOCATION, Modeldroneped::createBodyLayer);
		event.registerLayerDefinition(Modeljet_plane.LAYER_LOCATION, Modeljet_plane::createBodyLayer);
	}
}
