/*
 * A bush block with the f_56740_ sound, zero passed to m_60978_, and the m_60910_ and m_280170_
 * settings.
 */
package solralor.overped.block;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DeadBushBlock extends BushBlock {
	public DeadBushBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56740_).m_60978_(0f).m_60910_().m_280170_());
	}
}
