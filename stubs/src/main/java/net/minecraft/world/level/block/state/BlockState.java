// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

/** One block with one value per property; states are canonical per block, so == compares them. */
public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { this.block = block; this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values)); }

    public Block m_60734_() { return block; } // getBlock
    public boolean m_60713_(Block b) { return block == b; } // is
    public boolean m_60795_() { return block.isAirBlock(); } // isAir
    public boolean m_155947_() { return block instanceof net.minecraft.world.level.block.EntityBlock; } // hasBlockEntity
    public FluidState m_60819_() { return block.fluidState(this); } // getFluidState
    public FluidState getFluidState() { return m_60819_(); }
    public boolean isAir() { return m_60795_(); }
    public boolean m_61138_(Property<?> p) { return values.containsKey(p); } // hasProperty

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> p) { // getValue
        Object v = values.get(p);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + block);
        return (T) v;
    }

    /**
     * Unlike Minecraft, which throws on a value the property does not allow, this stub does not
     * check the value against the property's possible values.
     */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V v) { // setValue
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + block);
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(p, v);
        return block.state(copy);
    }

    public int m_60791_() { return block.properties.light; } // getLightEmission
    public int getLightEmission(net.minecraft.world.level.BlockGetter level, BlockPos pos) { return m_60791_(); }
    public float m_60800_(net.minecraft.world.level.BlockGetter level, BlockPos pos) { return block.hardness(); } // getDestroySpeed
    public boolean m_280296_() { return block.isSolid(); } // isSolid
    public void m_60753_(Level level, BlockPos pos, BlockState newState, boolean moving) { block.m_6810_(this, level, pos, newState, moving); } // onRemove
    public void m_60696_(Level level, BlockPos pos, BlockState old, boolean moving) { block.m_6807_(this, level, pos, old, moving); } // onPlace
    public net.minecraft.world.InteractionResult m_60664_(Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand, net.minecraft.world.phys.BlockHitResult hit) { return block.m_6227_(this, level, hit.m_82425_(), player, hand, hit); } // use

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Block{" + block + "}");
        if (!values.isEmpty()) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            values.forEach((k, v) -> j.add(k.m_61708_() + "=" + v));
            sb.append(j);
        }
        return sb.toString();
    }
}
