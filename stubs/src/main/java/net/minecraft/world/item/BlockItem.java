// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) { super(properties); this.block = block; f_41373_.putIfAbsent(block, this); }

    public Block m_40614_() { return block; } // getBlock
    @Override public String m_5524_() { return block.m_7705_(); }
    @Override public void m_7373_(ItemStack stack, net.minecraft.world.level.Level level, java.util.List<net.minecraft.network.chat.Component> tooltip, TooltipFlag flag) { block.m_5871_(stack, level, tooltip, flag); } // appendHoverText

    /** useOn: the block goes into the clicked block if replaceable, else next to the clicked face; BlockEvent.EntityPlaceEvent follows, and cancelled, the placement is undone */
    @Override
    public net.minecraft.world.InteractionResult m_6225_(net.minecraft.world.item.context.UseOnContext ctx) {
        net.minecraft.world.level.Level level = ctx.m_43725_();
        net.minecraft.world.item.context.BlockPlaceContext place = new net.minecraft.world.item.context.BlockPlaceContext(ctx);
        net.minecraft.core.BlockPos pos = place.m_8083_();
        net.minecraft.world.level.block.state.BlockState state = place.m_7059_() ? block.m_5573_(place) : null;
        if (state == null) return net.minecraft.world.InteractionResult.FAIL;
        net.minecraftforge.common.util.BlockSnapshot snapshot = new net.minecraftforge.common.util.BlockSnapshot(level, pos);
        level.m_46597_(pos, state);
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.level.BlockEvent.EntityPlaceEvent(snapshot, ctx.m_43723_()))) {
            level.m_46597_(pos, snapshot.getReplacedBlock());
            return net.minecraft.world.InteractionResult.FAIL;
        }
        if (!ctx.m_43723_().m_7500_()) ctx.m_43722_().m_41774_(1);
        return net.minecraft.world.InteractionResult.m_19078_(level.m_5776_());
    }
}
