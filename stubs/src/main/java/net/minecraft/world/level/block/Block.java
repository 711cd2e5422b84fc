// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_; // stateDefinition
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();
    private BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.m_61101_(Block::m_49966_, null);
        Map<Property<?>, Comparable<?>> first = new LinkedHashMap<>();
        for (Property<?> p : f_49792_.m_61092_()) first.put(p, p.m_6908_().iterator().next());
        defaultState = state(first);
    }

    /** createBlockStateDefinition: subclasses add their properties */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

    public final BlockState m_49966_() { return defaultState; } // defaultBlockState
    public final BlockState defaultBlockState() { return m_49966_(); }
    protected final void m_49959_(BlockState state) { defaultState = state; } // registerDefaultState

    /** The canonical state for these values. */
    public BlockState state(Map<Property<?>, Comparable<?>> values) { return states.computeIfAbsent(values, v -> new BlockState(this, v)); }

    public boolean isAirBlock() { return properties.air; }
    public float hardness() { return properties.hardness; }
    public float m_7325_() { return properties.resistance; } // getExplosionResistance
    public boolean replaceable() { return properties.air || properties.replaceable || properties.liquid; }
    public boolean isSolid() { return !properties.air && !properties.noCollision && !properties.liquid; }
    public FluidState fluidState(BlockState state) { return Fluids.f_76191_.m_76145_(); }
    /** The block entity this block makes (none by default). */
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return this instanceof EntityBlock e ? e.m_142194_(pos, state) : null; }
    public BlockState m_5573_(net.minecraft.world.item.context.BlockPlaceContext context) { return m_49966_(); } // getStateForPlacement
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; } // rotate
    public void m_5871_(ItemStack stack, net.minecraft.world.level.BlockGetter level, List<net.minecraft.network.chat.Component> tooltip, net.minecraft.world.item.TooltipFlag flag) {} // appendHoverText
    /** Forge getExpDrop: the experience a player gets for breaking it */
    public int getExpDrop(BlockState state, net.minecraft.world.level.LevelReader level, net.minecraft.util.RandomSource random, BlockPos pos, int fortune, int silkTouch) { return 0; }

    @Override public Item m_5456_() { return Item.f_41373_.getOrDefault(this, net.minecraft.world.item.Items.f_41852_); } // asItem
    public String m_7705_() { return "block." + ForgeRegistries.BLOCKS.getKey(this).toString().replace(':', '.'); } // getDescriptionId

    /** getDrops: the block's own item, unless it has none */
    public List<ItemStack> drops(BlockState state) {
        // Unlike Minecraft, which rolls the block's loot table with the tool and context, this
        // gives one of the block's own item, or nothing when it has no item.
        Item item = m_5456_();
        return item == net.minecraft.world.item.Items.f_41852_ ? List.of() : List.of(new ItemStack(item));
    }

    /** dropResources: the drops as item entities at the position */
    public static void m_49892_(BlockState state, Level level, BlockPos pos, BlockEntity be, Entity breaker, ItemStack tool) {
        // Each stack spawns through m_49840_ at the exact block centre on any level; Minecraft
        // offsets it randomly, drops only on a server level and only when the block-drops game
        // rule allows, and its loot context uses the block entity, breaker and tool that are
        // ignored here.
        for (ItemStack s : state.m_60734_().drops(state)) m_49840_(level, pos, s);
    }

    /** popResource: the stack as an item entity at the position */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) { level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack)); }

    /**
     * Gives the bare registry id, where Minecraft's Block prints it as Block{id}.
     */
    @Override public String toString() { return String.valueOf(ForgeRegistries.BLOCKS.getKey(this)); }
}
