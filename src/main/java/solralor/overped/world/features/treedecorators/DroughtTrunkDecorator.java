/*
 * Registers a tree decorator type named drought_tree_trunk_decorator and, during decoration, may
 * place the block f_50016_ on the neighbours of every trunk position. For each position from
 * context.m_226068_() it makes four independent draws, one per neighbour, and places a state
 * rotated by oriented wherever context.m_226059_ accepts the spot. Each neighbour has a fixed
 * rotation direction in code: m_122024_ with EAST, m_122029_ with WEST, m_122012_ with SOUTH and
 * m_122019_ with NORTH. The shared static DECORATOR_TYPE is registered on the MOD bus and returned
 * by m_6663_.
 */
package solralor.overped.world.features.treedecorators;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.minecraft.world.level.levelgen.feature.treedecorators.TrunkVineDecorator;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The MOD-bus subscription hooks the static handler below into the mod event bus, where
 * RegisterEvent is posted.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DroughtTrunkDecorator extends TrunkVineDecorator {

    /**
     * With no constructor declared, Codec.unit builds instances through the implicit no-argument
     * one, which calls the no-argument TrunkVineDecorator constructor.
     */
    public static Codec<DroughtTrunkDecorator> CODEC = Codec.unit(DroughtTrunkDecorator::new);
    public static TreeDecoratorType<?> DECORATOR_TYPE = new TreeDecoratorType<>(CODEC);

    @SubscribeEvent
    public static void registerTreeDecorator(RegisterEvent ev)
    {
        // Only the tree decorator type registry's event runs this lambda; this name is the one the
        // registry stores DECORATOR_TYPE under.
        ev.register(ForgeRegistries.Keys.TREE_DECORATOR_TYPES, registerHelper -> {
            registerHelper.register("drought_tree_trunk_decorator", DECORATOR_TYPE);
        });
    }

    @Override
    protected TreeDecoratorType<?> m_6663_()
    {
        return DECORATOR_TYPE;
    }

    @Override
    public void m_214187_(Context context)
    {
        context.m_226068_().forEach(trunkPos -> {
            // A neighbour is tried when m_188503_(3) returns more than 0. The draw comes before
            // the m_226059_ check, so each trunk position uses four draws in this fixed order, and
            // reordering the blocks changes results for a given seed.
            if (context.m_226067_().m_188503_(3) > 0) {
                BlockPos blockpos = trunkPos.m_122024_();
                if (context.m_226059_(blockpos)) {
                    // Each of the four blocks pairs its neighbour with a different fixed
                    // direction, so changing one pairing rotates only that side's placements.
                    context.m_226061_(blockpos, oriented(Blocks.f_50016_.m_49966_(), Direction.EAST));
                }
            }

            if (context.m_226067_().m_188503_(3) > 0) {
                BlockPos blockpos1 = trunkPos.m_122029_();
                if (context.m_226059_(blockpos1)) {
                    context.m_226061_(blockpos1, oriented(Blocks.f_50016_.m_49966_(), Direction.WEST));
                }
            }

            if (context.m_226067_().m_188503_(3) > 0) {
                BlockPos blockpos2 = trunkPos.m_122012_();
                if (context.m_226059_(blockpos2)) {
                    // A refused target is skipped without another draw, and the next block still
                    // takes its own draw.
                    context.m_226061_(blockpos2, oriented(Blocks.f_50016_.m_49966_(), Direction.SOUTH));
                }
            }

            if (context.m_226067_().m_188503_(3) > 0) {
                BlockPos blockpos3 = trunkPos.m_122019_();
                if (context.m_226059_(blockpos3)) {
                    context.m_226061_(blockpos3, oriented(Blocks.f_50016_.m_49966_(), Direction.NORTH));
                }
            }

        });
    }

    // rotates the state from its default north facing to the given direction
    private static BlockState oriented(BlockState state, Direction direction) {
        // NORTH, UP and DOWN fall to default and return the state as given; NORTH, used for the
        // m_122019_ neighbour, is the only one of these passed in.
        return switch (direction) {
            case SOUTH ->
                state.m_60734_().m_6843_(state, Rotation.CLOCKWISE_180);
            case EAST ->
                state.m_60734_().m_6843_(state, Rotation.CLOCKWISE_90);
            case WEST ->
                state.m_60734_().m_6843_(state, Rotation.COUNTERCLOCKWISE_90);
            default ->
                state;
        };
    }
}
