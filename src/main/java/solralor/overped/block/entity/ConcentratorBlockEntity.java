/*
 * A block entity of the CONCENTRATOR type that holds one AnimationState for its block.
 */
package solralor.overped.block.entity;

import solralor.overped.init.OverpedModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ConcentratorBlockEntity extends BlockEntity {
	/**
	 * Each block entity has its own state. Nothing in this class writes it to NBT or reads it
	 * back.
	 */
	public final AnimationState animationState0 = new AnimationState();

	public ConcentratorBlockEntity(BlockPos pos, BlockState state) {
		super(OverpedModBlockEntities.CONCENTRATOR.get(), pos, state);
	}
}
