/*
 * Registers a boolean gamerule, overpedinventory, in the PLAYER category with a default of true,
 * reachable through OVERPEDINVENTORY.
 */
package solralor.overped.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class OverpedModGameRules {
	public static final GameRules.Key<GameRules.BooleanValue> OVERPEDINVENTORY = GameRules.m_46189_("overpedinventory", GameRules.Category.PLAYER,
			GameRules.BooleanValue.m_46250_(true));
}
