// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.renderer;

import java.util.ArrayList;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;

/** The entity part of a frame: every entity and block entity of the client level through its renderer (nothing is drawn). */
public class LevelRenderer {
    public static void renderEntities(Minecraft mc, float partialTicks) {
        if (mc.f_91073_ == null) return;
        PoseStack poseStack = new PoseStack();
        MultiBufferSource buffers = type -> new VertexConsumer() {};
        for (Entity e : new ArrayList<>(mc.f_91073_.entityList()))
            mc.m_91290_().m_114384_(e, e.m_20185_(), e.m_20186_(), e.m_20189_(), e.m_146908_(), partialTicks, poseStack, buffers, 15728880);
        for (BlockEntity be : new ArrayList<>(mc.f_91073_.blockEntityList()))
            mc.m_167982_().m_112267_(be, partialTicks, poseStack, buffers);
    }
}
