/*
 * Registers a tree decorator type named drought_tree_fruit_decorator and, while a tree is
 * decorated, may place the block f_50016_ next to the lowest trunk positions, rotated by oriented.
 * CODEC and DECORATOR_TYPE are static and built when the class loads. The MOD-bus handler
 * registers that DECORATOR_TYPE and m_6663_ returns it, so the registered type and the type the
 * decorator reports are the same object. All random draws come from the context's RandomSource in
 * a fixed order, so one seed always gives the same placements.
 */
package solralor.overped.world.features.treedecorators;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.treedecorators.CocoaDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DroughtFruitDecorator extends CocoaDecorator {

    /**
     * Codec.unit ignores any encoded data and decodes to a new instance from the no-argument
     * constructor, so the decorator has no fields that can be configured.
     */
    public static Codec<DroughtFruitDecorator> CODEC = Codec.unit(DroughtFruitDecorator::new);
    public static TreeDecoratorType<?> DECORATOR_TYPE = new TreeDecoratorType<>(CODEC);

    @SubscribeEvent
    public static void registerTreeDecorator(RegisterEvent ev)
    {
        // RegisterEvent is posted once per registry, and register runs the lambda only when the
        // event is for the tree decorator type registry.
        ev.register(ForgeRegistries.Keys.TREE_DECORATOR_TYPES, registerHelper -> {
            registerHelper.register("drought_tree_fruit_decorator", DECORATOR_TYPE);
        });
    }

    /**
     * Takes no arguments because the Codec.unit supplier above calls it.
     */
    public DroughtFruitDecorator() {
        super(0.2F);
    }

    @Override
    protected TreeDecoratorType<?> m_6663_()
    {
        return DECORATOR_TYPE;
    }

    @Override
    public void m_214187_(Context context)
    {
        RandomSource r = context.m_226067_();

        // The negated test passes when the draw is below 0.2F: 0.15 goes on, while 0.2 or 0.7 skip
        // the whole tree. This single draw comes before any per-position draws.
        if (!(r.m_188501_() >= 0.2F)) {
            List<BlockPos> trunks = context.m_226068_();
            // get(0) sets the reference value, so the list must not be empty or this throws before
            // anything is placed. With a first value of 64, entries at 64 to 66 pass the filter
            // and 67 is dropped, and lower values pass because their difference is negative.
            int i = trunks.get(0).m_123342_();
            // only the lowest trunk blocks (up to two above the base) get fruit
            trunks.stream().filter(blockpos -> blockpos.m_123342_() - i <= 2).forEach(blockpos -> {
                // Each kept trunk position takes one draw per horizontal direction, whether or not
                // a block is placed, so adding or reordering draws shifts every later result for a
                // given seed.
                for (Direction direction : Direction.Plane.HORIZONTAL) {
                    // The inclusive test lets each direction pass on its own, so one trunk
                    // position can get from zero to four blocks.
                    if (r.m_188501_() <= 0.25F) {
                        Direction direction1 = direction.m_122424_();
                        // The same direction1 sets both the offset, from its m_122429_ and
                        // m_122431_ components with 0 in between, and the rotation passed to
                        // oriented.
                        BlockPos blockpos1 = blockpos.m_7918_(direction1.m_122429_(), 0, direction1.m_122431_());
                        // If m_226059_ refuses the target, that side is skipped and no extra draw
                        // is taken.
                        if (context.m_226059_(blockpos1))
                            context.m_226061_(blockpos1, oriented(Blocks.f_50016_.m_49966_(), direction1));
                    }
                }

            });
        }
    }

    // rotates the state from its default north facing to the given direction
    private static BlockState oriented(BlockState state, Direction direction) {
        // NORTH and the two vertical directions fall to default and return the input unchanged;
        // for example, EAST hands CLOCKWISE_90 to m_6843_ on the object from state.m_60734_().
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
