// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends LevelReader {
    boolean m_7731_(BlockPos pos, BlockState state, int flags); // setBlock
    MinecraftServer m_7654_(); // getServer
    net.minecraft.core.RegistryAccess m_9598_(); // registryAccess
    boolean m_46961_(BlockPos pos, boolean drop); // destroyBlock
}
