/*
 * A plain block type whose behaviour comes entirely from the properties chained in its
 * constructor, plus a constant 15 from its state hook.
 */
package solralor.overped.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;

public class DirtBlock extends Block {
    public DirtBlock() {
        // PushReaction.DESTROY makes a piston break this block instead of moving it.
        super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56739_).m_60913_(0.8f, 3.5f).m_278166_(PushReaction.DESTROY));
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }
}
