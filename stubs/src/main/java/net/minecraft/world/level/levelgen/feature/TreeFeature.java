// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.levelgen.feature;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraftforge.registries.ForgeRegistries;

/** A configured "minecraft:tree" feature read from data/<ns>/worldgen/configured_feature: a straight trunk, a blob of leaves, then its decorators. */
public class TreeFeature {
    /** Places the tree with its base at origin; false if there is no such feature. */
    public static boolean place(ServerLevel level, ResourceLocation id, BlockPos origin, RandomSource random) {
        JsonObject config;
        try (InputStream in = TreeFeature.class.getClassLoader().getResourceAsStream("data/" + id.m_135827_() + "/worldgen/configured_feature/" + id.m_135815_() + ".json")) {
            if (in == null) return false;
            config = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("config");
        } catch (Exception e) {
            return false;
        }
        JsonObject trunk = config.getAsJsonObject("trunk_placer"), foliage = config.getAsJsonObject("foliage_placer");
        // Only the height fields are read; Minecraft dispatches on the trunk placer's type, so
        // every trunk comes out straight here.
        int height = trunk.get("base_height").getAsInt() + random.m_188503_(trunk.get("height_rand_a").getAsInt() + 1) + random.m_188503_(trunk.get("height_rand_b").getAsInt() + 1);
        int radius = foliage.get("radius").getAsInt(), layers = foliage.get("height").getAsInt();
        List<BlockPos> logs = new ArrayList<>(), leaves = new ArrayList<>();
        level.m_7731_(origin.m_7495_(), state(config, "dirt_provider"), 3);
        // Logs replace whatever stands there; Minecraft first measures the free height and fails
        // when the tree does not fit.
        for (int y = 0; y < height; y++) { BlockPos p = origin.m_6630_(y); level.m_7731_(p, state(config, "trunk_provider"), 3); logs.add(p); }
        BlockState leaf = state(config, "foliage_provider");
        for (int l = 0; l < layers; l++) {
            int r = l == layers - 1 ? radius - 1 : radius, y = height - layers + 1 + l;
            for (int dx = -r; dx <= r; dx++) for (int dz = -r; dz <= r; dz++) {
                BlockPos p = origin.m_7918_(dx, y, dz);
                // Corners are always skipped; Minecraft's blob foliage skips them only at random,
                // except on its bottom layer.
                if ((Math.abs(dx) == r && Math.abs(dz) == r && r > 0) || !level.m_8055_(p).m_60795_()) continue;
                level.m_7731_(p, leaf, 3);
                leaves.add(p);
            }
        }
        logs.sort(Comparator.comparingInt(BlockPos::m_123342_));
        leaves.sort(Comparator.comparingInt(BlockPos::m_123342_));
        TreeDecorator.Context context = new TreeDecorator.Context(level, (p, s) -> level.m_7731_(p, s, 19), random, logs, leaves);
        for (JsonElement d : config.getAsJsonArray("decorators")) {
            var type = ForgeRegistries.TREE_DECORATOR_TYPES.getValue(new ResourceLocation(d.getAsJsonObject().get("type").getAsString()));
            if (type != null) type.m_226111_().read(d).m_214187_(context);
        }
        return true;
    }

    private static BlockState state(JsonObject config, String provider) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(config.getAsJsonObject(provider).getAsJsonObject("state").get("Name").getAsString())).m_49966_();
    }
}
