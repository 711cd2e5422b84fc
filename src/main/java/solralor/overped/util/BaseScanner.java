/*
 * Scans a cube around a position, scores each non-skipped block by kind, and returns the matches
 * sorted from highest to lowest priority. scan walks the cube and hands each position to classify,
 * which runs its checks in a fixed order and returns on the first match. isLightSource and isLog
 * are helpers for two of those checks. Nothing is stored between calls, so each call builds a new
 * list.
 */
package solralor.overped.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.StainedGlassBlock;
import net.minecraft.world.level.block.StainedGlassPaneBlock;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class BaseScanner {

    /**
     * Only weight is used for ordering. Higher numbers come first in scan results.
     */
    public enum BlockPriority {
        NBT_BLOCK(5), LIGHT_BLOCK(4), DOOR(3), GLASS(2), CROP(1), NATURE(0);
        public final int weight;
        BlockPriority(int weight) { this.weight = weight; }
    }

    // Sorts by descending priority weight
    public record ScoredBlock(BlockPos pos, BlockPriority priority)
            implements Comparable<ScoredBlock> {
        @Override
        public int compareTo(ScoredBlock other) {
            // The arguments are swapped to give descending order. For NBT_BLOCK against NATURE,
            // compare(0, 5) is negative, so NBT_BLOCK sorts first. Equal weights return 0.
            return Integer.compare(other.priority.weight, this.priority.weight);
        }
    }

    public static List<ScoredBlock> scan(Level level, Vec3 origin) {
        // The cube is 41 blocks on each side, so every call reads 68,921 positions.
        final int radius = 20;
        BlockPos center = BlockPos.m_274446_(origin);
        List<ScoredBlock> results = new ArrayList<>();

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos pos = center.m_7918_(dx, dy, dz);
                    BlockState state = level.m_8055_(pos);
                    Block block = state.m_60734_();

                    // A position that matches either check is skipped before classification and
                    // never appears in the results.
                    if (state.m_60713_(Blocks.f_50752_) || state.m_60795_()) continue;

                    // A null priority means no check matched, and the block is left out.
                    BlockPriority priority = classify(level, pos, block, state);
                    if (priority != null) {
                        results.add(new ScoredBlock(pos, priority));
                    }
                }
            }
        }

        // Collections.sort is stable, so blocks of equal priority keep the dx, then dy, then dz
        // order of the loops.
        Collections.sort(results);
        return results;
    }

    private static BlockPriority classify(Level level, BlockPos pos, Block block, BlockState state) {
        // The checks run in order and the first match wins. Any position where level.m_7702_(pos)
        // is non-null becomes NBT_BLOCK, even if it would also pass a later check.
        if (level.m_7702_(pos) != null) return BlockPriority.NBT_BLOCK;

        if (isLightSource(block, state)) return BlockPriority.LIGHT_BLOCK;

        if (block instanceof DoorBlock || block instanceof TrapDoorBlock) return BlockPriority.DOOR;

        if (block instanceof StainedGlassBlock
                || block instanceof GlassBlock
                || block instanceof StainedGlassPaneBlock
                || block instanceof IronBarsBlock) return BlockPriority.GLASS;

        if (block instanceof CropBlock || block instanceof StemBlock
                || block instanceof BushBlock) return BlockPriority.CROP;
        // These six blocks fail the class checks above but are still scored as CROP.
        if (block == Blocks.f_50093_
                || block == Blocks.f_50715_
                || block == Blocks.f_50335_
                || block == Blocks.f_50186_
                || block == Blocks.f_50133_
                || block == Blocks.f_50143_) return BlockPriority.CROP;

        if (block instanceof LeavesBlock || isLog(block)) return BlockPriority.NATURE;

        return null;
    }

    private static boolean isLightSource(Block block, BlockState state) {
        // Any state whose value here is 10 or more counts, whatever its block. Below that, only
        // the seven blocks listed next pass.
        if (state.m_60791_() >= 10) return true;
        if (block == Blocks.f_50081_ || block == Blocks.f_50082_) return true;
        if (block == Blocks.f_50139_ || block == Blocks.f_50140_) return true;
        if (block == Blocks.f_50681_ || block == Blocks.f_50682_) return true;
        if (block == Blocks.f_50489_) return true;
        return false;
    }

    // Name-based guess: registry ids containing "log" or "wood" (but not planks)
    private static boolean isLog(Block block) {
        // Locale.ROOT keeps lowercasing independent of the default locale. Matching uses the
        // registry id's path (vanilla logs share one class, RotatedPillarBlock). A name containing
        // "log" passes even if it also has "plank", because "plank" only excludes the "wood" case.
        String name = ForgeRegistries.BLOCKS.getKey(block).m_135815_().toLowerCase(Locale.ROOT);
        // For example, "oak_log" and "dark_oak_wood" pass, while "oak_planks" contains neither
        // "log" nor "wood" and fails.
        return name.contains("log") || (name.contains("wood") && !name.contains("plank"));
    }
}
