// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Block;

public class Fluid {
    private final Block block;
    private final boolean source;
    private final FluidState state = new FluidState(this);

    Fluid(Block block, boolean source) { this.block = block; this.source = source; }

    public FluidState m_76145_() { return state; } // defaultFluidState
    public boolean isSource() { return source; }
    Block block() { return block; }
}
