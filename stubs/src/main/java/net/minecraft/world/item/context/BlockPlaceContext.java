// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/** Placing a block: into the clicked block when it is replaceable, else next to the clicked face. */
public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext ctx) { super(ctx.m_43723_(), ctx.m_43724_(), ctx.m_43718_()); }

    public boolean m_7058_() { return m_43725_().m_8055_(super.m_8083_()).m_60734_().replaceable(); } // replacingClickedOnBlock
    @Override public BlockPos m_8083_() { return m_7058_() ? super.m_8083_() : super.m_8083_().m_121945_(m_43719_()); } // getClickedPos
    public boolean m_7059_() { return m_43725_().m_8055_(m_8083_()).m_60734_().replaceable(); } // canPlace
    public Direction m_8125_() { return m_43723_().m_6350_(); } // getHorizontalDirection
}
