/*
 * A falling block whose player hook and projectile-hit hook both pass the block's x, y, z
 * coordinates and the acting entity to GarbageBreakProcedure. Player contact and projectile hits
 * therefore end in the same procedure.
 */
package solralor.overped.block;

import solralor.overped.procedures.GarbageBreakProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class GarbageBlock extends FallingBlock {
    public GarbageBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56750_).m_60913_(33f, 10f));
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }

    @Override
    public void m_6256_(BlockState blockstate, Level world, BlockPos pos, Player entity) {
        // The superclass behaviour runs first, so the default handling always comes before the
        // procedure.
        super.m_6256_(blockstate, world, pos, entity);
        GarbageBreakProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
    }

    @Override
    public void m_5581_(Level world, BlockState blockstate, BlockHitResult hit, Projectile entity) {
        // Coordinates come from the hit result's block position, and the projectile itself, not
        // its shooter, is passed as the entity. No superclass call is made here.
        GarbageBreakProcedure.execute(world, hit.m_82425_().m_123341_(), hit.m_82425_().m_123342_(), hit.m_82425_().m_123343_(), entity);
    }
}
