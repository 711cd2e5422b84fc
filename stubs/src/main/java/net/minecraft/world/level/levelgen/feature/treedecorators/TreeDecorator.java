// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.levelgen.feature.treedecorators;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

/** Adds blocks around a placed tree. */
public abstract class TreeDecorator {
    protected abstract TreeDecoratorType<?> m_6663_(); // type
    public abstract void m_214187_(Context context); // place

    public static final class Context {
        private final LevelReader level;
        private final BiConsumer<BlockPos, BlockState> setter;
        private final RandomSource random;
        private final List<BlockPos> logs, leaves;

        public Context(LevelReader level, BiConsumer<BlockPos, BlockState> setter, RandomSource random, List<BlockPos> logs, List<BlockPos> leaves) {
            this.level = level; this.setter = setter; this.random = random; this.logs = logs; this.leaves = leaves;
        }

        public void m_226061_(BlockPos pos, BlockState state) { setter.accept(pos, state); } // setBlock
        public boolean m_226059_(BlockPos pos) { return level.m_8055_(pos).m_60795_(); } // isAir
        public RandomSource m_226067_() { return random; } // random
        /**
         * Returns the caller's list unsorted; the real Context sorts its own copy by height, so
         * lowest first holds here only if the caller passes them in that order.
         */
        public List<BlockPos> m_226068_() { return logs; } // logs, lowest first
        public List<BlockPos> m_226069_() { return leaves; } // leaves
    }
}
