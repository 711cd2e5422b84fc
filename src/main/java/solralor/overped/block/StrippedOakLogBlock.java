/*
 * A log-style block that stores one axis property, AXIS. AXIS defaults to Y, takes the axis of the
 * clicked face on placement, and rotates through RotatedPillarBlock's static helper, though the
 * class extends Block directly. The builder hook registers AXIS so the constructor and the
 * placement code can set it.
 */
package solralor.overped.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.PushReaction;

public class StrippedOakLogBlock extends Block {

    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.f_61365_;

    public StrippedOakLogBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(0.7f, 3.5f).m_278166_(PushReaction.DESTROY).m_280658_(NoteBlockInstrument.BASS));
        // AXIS can be set here because the state definition, built through the overridden builder
        // hook, already exists once the superclass constructor returns.
        m_49959_(this.f_49792_.m_61090_().m_61124_(AXIS, Direction.Axis.Y));
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(new Property[]{AXIS});
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The parent's placement state has its AXIS replaced by the axis of the clicked face. For
        // example, placing against a north or south face gives Z.
        return super.m_5573_(context).m_61124_(AXIS, context.m_43719_().m_122434_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Quarter turns swap X and Z while Y stays the same; half turns and no rotation leave the
        // axis unchanged.
        return RotatedPillarBlock.m_154376_(state, rotation);
    }
}
