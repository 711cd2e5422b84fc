// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.block.piston;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/** A piston: the way it faces and whether it is extended. */
public class PistonBaseBlock extends Block {
    public PistonBaseBlock(boolean sticky, Properties p) { super(p); m_49959_(m_49966_().m_61124_(BlockStateProperties.f_61372_, Direction.NORTH).m_61124_(BlockStateProperties.f_61432_, false)); }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(BlockStateProperties.f_61372_, BlockStateProperties.f_61432_); }
}
