/*
 * Draws a custom moon texture on the client during the night part of each day. onRenderSky turns
 * level time into a fade alpha, rotates the shared pose stack, and draws one textured square with
 * additive blending. It then restores render state and pops the pose stack so later stages are
 * unaffected.
 */
package solralor.overped;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "overped", value = Dist.CLIENT)
public class NewSky {

    // Moon texture path
    private static final ResourceLocation CUSTOM_MOON =
            new ResourceLocation("overped", "textures/environment/your_end.png");

    // Fade transition in ticks
    private static final long FADE_TICKS = 2000;

    @SubscribeEvent
    public static void onRenderSky(RenderLevelStageEvent event) {
        // Only the AFTER_SKY stage is handled, so the square is drawn once per frame rather than
        // at every stage.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SKY) return;

        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        if (level == null) return;

        // Wraps time into one 24000-tick day; for example, 36000 becomes 12000.
        long time = level.m_46468_() % 24000;

        // Only render moon between 11800 (dusk) and 23200 (dawn)

        final int moon_appearance       = 11800;
        final int moon_fully_appears    = 13800;
        final int moon_dissapearing     = 21200;
        final int moon_dissapeared      = 23200;

        // Outside 11800..23200 the method returns before touching any render state.
        if (time < moon_appearance || time > moon_dissapeared) return;


        // Calculate fade alpha smoothly
        float alpha;
        // Both fade windows span 2000 ticks, matching FADE_TICKS, so t runs from 0 to 1. At time
        // 12800, t = 1000/2000 = 0.5 and alpha = 0.5 - 0.5*cos(pi/2) = 0.5.
        if (time <= moon_fully_appears) {
            // Fade in
            float t = (float)(time - moon_appearance) / FADE_TICKS;
            t = Math.min(Math.max(t, 0f), 1f);
            alpha = 0.5f - 0.5f * (float)Math.cos(Math.PI * t);
        } else if (time >= moon_dissapearing) {
            // Fade out
            float t = (float)(moon_dissapeared - time) / FADE_TICKS;
            // Measured back from 23200, so at 22200 t is 0.5 and alpha is 0.5, falling to 0 at
            // 23200.
            t = Math.min(Math.max(t, 0f), 1f);
            alpha = 0.5f - 0.5f * (float)Math.cos(Math.PI * t);
        } else {
            alpha = 1.0f; // fully visible
        }

        alpha = Math.min(Math.max(alpha, 0f), 1f);

        // Push the pose stack
        PoseStack poseStack = event.getPoseStack();
        // Paired with the pop at the end; without it the rotation would leak into later rendering
        // on this pose stack.
        poseStack.m_85836_();

        // Rotate moon slowly with game time
        float rotation = (level.m_46467_() % 360000) / 100.0F;
        // Grows by 1 per 100 ticks and wraps after 360000 ticks; for example, game time 45000
        // gives 450.0.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation));

        // OpenGL setup
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, CUSTOM_MOON);

        RenderSystem.enableBlend();
        // Additive blending adds texture color times alpha onto the sky, so alpha scales
        // brightness.
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
        RenderSystem.setShaderColor(1f, 1f, 1f, alpha); // apply fade

        // Moon quad size
        float moonSize = 133.0f;

        BufferBuilder buffer = Tesselator.m_85913_().m_85915_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);

        // Corners (±133, 100, ±133) go through the current pose matrix, so the rotation applies,
        // and the 0/1 pairs span the whole texture.
        buffer.m_252986_(poseStack.m_85850_().m_252922_(), -moonSize, 100.0F, -moonSize).m_7421_(0, 0).m_5752_();
        buffer.m_252986_(poseStack.m_85850_().m_252922_(), moonSize, 100.0F, -moonSize).m_7421_(1, 0).m_5752_();
        buffer.m_252986_(poseStack.m_85850_().m_252922_(), moonSize, 100.0F, moonSize).m_7421_(1, 1).m_5752_();
        buffer.m_252986_(poseStack.m_85850_().m_252922_(), -moonSize, 100.0F, moonSize).m_7421_(0, 1).m_5752_();

        Tesselator.m_85913_().m_85914_();

        // Restore OpenGL state
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        // Undoes the blend and depth changes above so later stages start from the usual state.
        RenderSystem.disableBlend();
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();

        poseStack.m_85849_();
    }

}
