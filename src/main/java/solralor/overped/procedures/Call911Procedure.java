/*
 * Opens CallCenterScreen on the physical client only; elsewhere the lambda never runs. The screen
 * change is queued onto the client thread through execute.
 */
package solralor.overped.procedures;

import solralor.overped.client.gui.CallCenterScreen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class Call911Procedure {
	public static void execute() {
		DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
			Minecraft mc = Minecraft.m_91087_();
			if (mc != null) {
				mc.execute(() -> mc.m_91152_(new CallCenterScreen()));
			}
		});
	}
}
