/*
 * Registers the client-side command "overped call", which opens CallCenterScreen. The screen
 * change is queued with Minecraft.execute, so it runs as a client task and not inside command
 * dispatch. The command reports 1 whether or not the client is present.
 */
package solralor.overped.command;

import solralor.overped.client.gui.CallCenterScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class CallCenterCommand {
	@SubscribeEvent
	public static void registerClientCommand(RegisterClientCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("overped")
				.then(Commands.m_82127_("call")
						.executes(context -> {
							Minecraft mc = Minecraft.m_91087_();
							if (mc != null) {
								mc.execute(() -> mc.m_91152_(new CallCenterScreen()));
							}
							return 1;
						})));
	}
}
