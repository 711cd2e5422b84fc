/*
 * Registers a tree decorator type named glaciers_tree_leave_decorator and, during decoration, may
 * hang short columns of the block f_50568_ beside leaf positions. m_214187_ goes through every
 * position from context.m_226069_() and takes one draw for each of four neighbours, paired with
 * WEST, EAST, NORTH and SOUTH. For each neighbour that passes, addVine places a first block and
 * then extends downward while context.m_226059_ accepts the next position. Every placed state is
 * rotated by oriented with the paired direction. The static DECORATOR_TYPE is registered on the
 * MOD bus and returned by m_6663_.
 */
package solralor.overped.world.features.treedecorators;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.treedecorators.LeaveVineDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GlaciersLeaveDecorator extends LeaveVineDecorator {

    /**
     * Declared as Codec<LeaveVineDecorator> while supplying this subclass; Codec.unit always
     * decodes to a new instance from the no-argument constructor.
     */
    public static Codec<LeaveVineDecorator> CODEC = Codec.unit(GlaciersLeaveDecorator::new);
    public static TreeDecoratorType<?> DECORATOR_TYPE = new TreeDecoratorType<>(CODEC);

    @SubscribeEvent
    public static void registerTreeDecorator(RegisterEvent ev)
    {
        // The lambda runs only for the tree decorator type registry's event; events for other
        // registries add nothing.
        ev.register(ForgeRegistries.Keys.TREE_DECORATOR_TYPES, registerHelper -> {
            registerHelper.register("glaciers_tree_leave_decorator", DECORATOR_TYPE);
        });
    }

    /**
     * Takes no arguments so the Codec.unit supplier can call it.
     */
    public GlaciersLeaveDecorator() {
        super(0.25F);
    }

    @Override
    protected TreeDecoratorType<?> m_6663_()
    {
        return DECORATOR_TYPE;
    }

    @Override
    public void m_214187_(Context context)
    {
        context.m_226069_().forEach(leafPos -> {
            // Each of the four checks draws before testing its target, so every leaf position uses
            // four draws even when nothing is placed. A draw passes only when strictly below
            // 0.25F: 0.1 passes, 0.25 fails.
            if (context.m_226067_().m_188501_() < 0.25F) {
                BlockPos blockpos = leafPos.m_122024_();
                // addVine does not check its first position again, so this m_226059_ test alone
                // guards the first block.
                if (context.m_226059_(blockpos)) {
                    // The direction passed only decides how oriented rotates the placed states;
                    // the position comes from the neighbour call above.
                    addVine(blockpos, Direction.WEST, context);
                }
            }

            if (context.m_226067_().m_188501_() < 0.25F) {
                BlockPos blockpos1 = leafPos.m_122029_();
                if (context.m_226059_(blockpos1)) {
                    addVine(blockpos1, Direction.EAST, context);
                }
            }

            if (context.m_226067_().m_188501_() < 0.25F) {
                BlockPos blockpos2 = leafPos.m_122012_();
                if (context.m_226059_(blockpos2)) {
                    addVine(blockpos2, Direction.NORTH, context);
                }
            }

            if (context.m_226067_().m_188501_() < 0.25F) {
                BlockPos blockpos3 = leafPos.m_122019_();
                if (context.m_226059_(blockpos3)) {
                    addVine(blockpos3, Direction.SOUTH, context);
                }
            }

        });
    }

    // places the block and hangs up to four more below it while there is air
    private static void addVine(BlockPos pos, Direction direction, Context context) {
        // The first block and the blocks below it all go through oriented.
        context.m_226061_(pos, oriented(Blocks.f_50568_.m_49966_(), direction));
        // The counter limits the extension to four blocks below pos, so one call places at most
        // five blocks.
        int i = 4;

        // m_226059_ is tested before the counter, so it also runs on the pass that stops at i ==
        // 0. If the test accepts one position below and then refuses, two blocks are placed: pos
        // and the one beneath it.
        for(BlockPos blockpos = pos.m_7495_(); context.m_226059_(blockpos) && i > 0; --i) {
            context.m_226061_(blockpos, oriented(Blocks.f_50568_.m_49966_(), direction));
            // Moving down only after placing means each test applies to the position about to be
            // filled, and the first refusal ends the column.
            blockpos = blockpos.m_7495_();
        }

    }

    // rotates the state from its default north facing to the given direction
    private static BlockState oriented(BlockState state, Direction direction) {
        // addVine passes only WEST, EAST, NORTH or SOUTH, so NORTH is the one case that reaches
        // default and comes back unrotated.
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
