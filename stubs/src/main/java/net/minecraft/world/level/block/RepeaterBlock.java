// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class RepeaterBlock extends DiodeBlock {
    public static final IntegerProperty f_55798_ = BlockStateProperties.f_61413_; // DELAY

    public RepeaterBlock(Properties p) { super(p); m_49959_(m_49966_().m_61124_(f_54117_, Direction.NORTH).m_61124_(f_55798_, 1).m_61124_(f_52496_, false)); }

    /**
     * Minecraft repeaters also carry a locked property, which this stub never registers.
     */
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_54117_, f_55798_, f_52496_); }
}
