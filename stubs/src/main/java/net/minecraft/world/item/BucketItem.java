// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public class BucketItem extends Item {
    private final Fluid content;

    public BucketItem(Fluid content, Properties properties) { super(properties); this.content = content; }

    /** A full bucket pours its fluid next to the clicked face (the game aims its use at that block). */
    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        if (content == Fluids.f_76191_) return InteractionResult.PASS;
        ctx.m_43725_().m_46597_(ctx.m_8083_().m_121945_(ctx.m_43719_()), content.m_76145_().m_76188_());
        return InteractionResult.SUCCESS;
    }
}
