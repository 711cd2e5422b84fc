/*
 * Handles main-hand right clicks on blocks with the "item.overped.transistor" item, on the side
 * where m_5776_() is false. A RepeaterBlock becomes Blocks.f_50328_, a ComparatorBlock becomes
 * Blocks.f_50146_, and Blocks.f_50039_ and Blocks.f_50032_ swap with each other. Facing and the
 * powered or f_61432_ flag carry over. A swap plays two sounds, spawns two particle bursts, uses
 * one item unless m_7500_() is true, and cancels the event; clicks on other blocks are left alone.
 */
package solralor.overped.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComparatorBlock;
import net.minecraft.world.level.block.RepeaterBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.ComparatorMode;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TransistorFunctionProcedure {
	// Основной execute оставляем пустым
	public static void execute() {
	}

	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		Player player = event.getEntity();
		ItemStack item = player.m_21205_();

		// Проверка предмета (only the main hand's use: the off-hand event that follows sees the same main hand)
		if (event.getHand() != InteractionHand.MAIN_HAND || !item.m_41720_().m_5524_().equals("item.overped.transistor")) {
			return;
		}

		Level world = event.getLevel();
		// Everything below runs only when m_5776_() is false, and the ServerLevel cast further
		// down depends on this return.
		if (world.m_5776_()) {
			return;
		}

		BlockPos pos = event.getPos();
		BlockState state = world.m_8055_(pos);
		ServerLevel serverLevel = (ServerLevel) world;
		boolean transformed = false;

		// === ПРЕВРАЩЕНИЕ БЛОКОВ ===

		if (state.m_60734_() instanceof RepeaterBlock) {
			// Repeater to comparator: facing and powered are copied, and the mode is always set to
			// COMPARE.
			Direction dir = state.m_61143_(RepeaterBlock.f_54117_);
			boolean powered = state.m_61143_(RepeaterBlock.f_52496_);
			world.m_7731_(pos, Blocks.f_50328_.m_49966_()
					.m_61124_(ComparatorBlock.f_54117_, dir)
					.m_61124_(ComparatorBlock.f_52496_, powered)
					.m_61124_(ComparatorBlock.f_51854_, ComparatorMode.COMPARE), 3);
			transformed = true;
		}
		else if (state.m_60734_() instanceof ComparatorBlock) {
			Direction dir = state.m_61143_(ComparatorBlock.f_54117_);
			boolean powered = state.m_61143_(ComparatorBlock.f_52496_);
			// Comparator to repeater: the delay f_55798_ is forced to 1, so a repeater at delay 4
			// that is clicked twice comes back at delay 1.
			world.m_7731_(pos, Blocks.f_50146_.m_49966_()
					.m_61124_(RepeaterBlock.f_54117_, dir)
					.m_61124_(RepeaterBlock.f_52496_, powered)
					.m_61124_(RepeaterBlock.f_55798_, 1), 3);
			transformed = true;
		}
		else if (state.m_60713_(Blocks.f_50039_)) {
			Direction dir = state.m_61143_(BlockStateProperties.f_61372_);
			boolean ext = state.m_61143_(BlockStateProperties.f_61432_);
			world.m_7731_(pos, Blocks.f_50032_.m_49966_()
					.m_61124_(BlockStateProperties.f_61372_, dir)
					.m_61124_(BlockStateProperties.f_61432_, ext), 3);
			transformed = true;
		}
		else if (state.m_60713_(Blocks.f_50032_)) {
			Direction dir = state.m_61143_(BlockStateProperties.f_61372_);
			boolean ext = state.m_61143_(BlockStateProperties.f_61432_);
			world.m_7731_(pos, Blocks.f_50039_.m_49966_()
					.m_61124_(BlockStateProperties.f_61372_, dir)
					.m_61124_(BlockStateProperties.f_61432_, ext), 3);
			transformed = true;
		}

		// === ЕСЛИ ИЗМЕНИЛИ БЛОК ===
		if (transformed) {
			// Ключевой момент: указываем null как источник звука!

			world.m_5594_(null, pos, SoundEvents.f_12376_, SoundSource.BLOCKS, 0.8F, 1.4F);
			world.m_5594_(null, pos, SoundEvents.f_11871_, SoundSource.PLAYERS, 0.5F, 1.2F);

			// Частицы
			serverLevel.m_8767_(
					ParticleTypes.f_175830_,
					pos.m_123341_() + 0.5,
					pos.m_123342_() + 0.5,
					pos.m_123343_() + 0.5,
					20, 0.3, 0.3, 0.3, 0.1
			);

			// Both bursts are centred on the block middle: pos (10, 64, -3) gives (10.5, 64.5,
			// -2.5).
			serverLevel.m_8767_(
					ParticleTypes.f_123810_,
					pos.m_123341_() + 0.5,
					pos.m_123342_() + 0.5,
					pos.m_123343_() + 0.5,
					8, 0.2, 0.2, 0.2, 0.05
			);

			// The shrunk stack is the main-hand stack read at the start.
			if (!player.m_7500_()) {
				item.m_41774_(1);
			}

			// Cancelling only after a swap lets clicks on other blocks go through as usual.
			event.setCanceled(true);
		}
	}
}
