// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public abstract class DiodeBlock extends HorizontalDirectionalBlock {
    public static final BooleanProperty f_52496_ = BlockStateProperties.f_61448_; // POWERED

    protected DiodeBlock(Properties p) { super(p); }
}
