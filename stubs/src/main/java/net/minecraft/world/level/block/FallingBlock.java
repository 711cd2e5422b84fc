// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlock extends Block {
    public FallingBlock(Properties p) { super(p); }

    /** onPlace: it falls straight down while the block below is free */
    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean moving) {
        BlockPos to = pos;
        while (to.m_123342_() > -64 && m_53241_(level.m_8055_(to.m_7495_()))) to = to.m_7495_();
        if (to.equals(pos)) return;
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        level.m_7731_(to, state, 3);
    }

    public static boolean m_53241_(BlockState state) { return state.m_60734_().replaceable(); } // isFree
}
