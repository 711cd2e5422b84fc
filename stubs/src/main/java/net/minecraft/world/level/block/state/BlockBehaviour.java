// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    /**
     * Always 1 here; Minecraft's result depends on the state's opacity, 0 for blocks that let
     * skylight through.
     */
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) { return 1; } // getLightBlock
    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) {} // attack
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {} // onRemove
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean moving) {} // onPlace
    public void m_5581_(Level level, BlockState state, net.minecraft.world.phys.BlockHitResult hit, net.minecraft.world.entity.projectile.Projectile projectile) {} // onProjectileHit
    public net.minecraft.world.InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, net.minecraft.world.InteractionHand hand, net.minecraft.world.phys.BlockHitResult hit) { return net.minecraft.world.InteractionResult.PASS; } // use

    public static class Properties {
        public float hardness, resistance;
        public boolean air, noCollision, replaceable, liquid;
        int light;

        public static Properties m_284310_() { return new Properties(); } // of
        public Properties m_60913_(float hardness, float resistance) { this.hardness = hardness; this.resistance = resistance; return this; } // strength
        public Properties m_60978_(float hardness) { return m_60913_(hardness, hardness); } // strength
        /**
         * The sound, push reaction and instrument setters ignore their argument here, while
         * Minecraft's properties store them.
         */
        public Properties m_60918_(Object sound) { return this; } // sound
        public Properties m_278166_(net.minecraft.world.level.material.PushReaction r) { return this; } // pushReaction
        public Properties m_280658_(net.minecraft.world.level.block.state.properties.NoteBlockInstrument i) { return this; } // instrument
        public Properties m_60910_() { noCollision = true; return this; } // noCollission
        public Properties m_280170_() { replaceable = true; return this; } // replaceable
        public Properties air() { air = true; return this; }
        public Properties liquid() { liquid = true; return this; }
        public Properties light(int level) { light = level; return this; }
    }
}
