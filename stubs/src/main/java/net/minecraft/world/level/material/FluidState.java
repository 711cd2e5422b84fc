// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) { this.fluid = fluid; }

    public Fluid m_76152_() { return fluid; } // getType
    public boolean is(Fluid f) { return fluid == f; }
    public boolean m_76178_() { return fluid == Fluids.f_76191_; } // isEmpty
    public boolean m_76170_() { return fluid.isSource(); } // isSource
    /** createLegacyBlock: the block of this fluid (air for none) */
    public BlockState m_76188_() { return fluid.block() == null ? Blocks.f_50016_.m_49966_() : fluid.block().m_49966_(); }
}
