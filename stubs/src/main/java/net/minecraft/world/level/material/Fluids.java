// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid(null, false); // EMPTY
    public static final Fluid f_76193_ = new Fluid(Blocks.f_49990_, true); // WATER
    public static final Fluid f_76195_ = new Fluid(Blocks.f_49991_, true); // LAVA
    public static final Fluid LAVA = f_76195_;
}
