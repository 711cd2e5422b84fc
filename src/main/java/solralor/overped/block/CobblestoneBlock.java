/*
 * A block type with constructor-fixed properties, a constant 15 from its state hook, and a random
 * experience drop.
 */
package solralor.overped.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CobblestoneBlock extends Block {

    public CobblestoneBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60913_(0.45f, 10f));
    }

    /**
     * Ignores its arguments, so every state at every position gives 15.
     */
    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }

    /**
     * Fortune and silk touch are ignored; only the random source decides the reward, between 1 and
     * 3.
     */
    @Override
    public int getExpDrop(BlockState state, LevelReader world, RandomSource random, BlockPos pos, int fortuneLevel, int silkTouchLevel) {
            return Mth.m_216287_(random, 1, 3);
        
    }
}
