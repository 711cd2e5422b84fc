// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.ComparatorMode;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * Only the state is modelled: no signal is read, compared or output, unlike Minecraft's
 * comparator.
 */
public class ComparatorBlock extends DiodeBlock {
    public static final EnumProperty<ComparatorMode> f_51854_ = BlockStateProperties.f_61386_; // MODE

    public ComparatorBlock(Properties p) { super(p); m_49959_(m_49966_().m_61124_(f_54117_, Direction.NORTH).m_61124_(f_51854_, ComparatorMode.COMPARE).m_61124_(f_52496_, false)); }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_54117_, f_51854_, f_52496_); }
}
