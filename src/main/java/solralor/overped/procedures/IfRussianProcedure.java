/*
 * Reports whether the client's selected language code starts with "ru", ignoring case. The check
 * runs only on the physical client; elsewhere the lambda is skipped and false is returned. The
 * AtomicBoolean carries the result out of the lambda.
 */
package solralor.overped.procedures;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class IfRussianProcedure {
	public static boolean execute() {
		AtomicBoolean isRussian = new AtomicBoolean(false);
		DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
			Minecraft mc = Minecraft.m_91087_();
			Options options = mc.f_91066_;
			String cur = options.f_92075_;
			// When the options hold no code, the language manager's selected code is used instead.
			if (cur == null) {
				cur = mc.m_91102_().m_264236_();
			}
			if (cur != null && cur.toLowerCase().startsWith("ru"))
				isRussian.set(true);
		});
		return isRussian.get();
	}
}
