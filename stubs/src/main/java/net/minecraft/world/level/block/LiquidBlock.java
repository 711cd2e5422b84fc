// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
    private final Supplier<Fluid> fluid;

    public LiquidBlock(Supplier<Fluid> fluid, Properties properties) { super(properties); this.fluid = fluid; }

    /**
     * Ignores the state: Minecraft returns a fluid state matching the block's level.
     */
    @Override public FluidState fluidState(BlockState state) { return fluid.get().m_76145_(); }
    @Override public java.util.List<net.minecraft.world.item.ItemStack> drops(BlockState state) { return java.util.List.of(); }
}
