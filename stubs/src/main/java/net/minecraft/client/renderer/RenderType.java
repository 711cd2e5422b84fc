// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** A draw state: here only the texture it binds. */
public class RenderType {
    public final ResourceLocation texture;

    private RenderType(ResourceLocation texture) { this.texture = texture; }

    /** entityCutout */
    public static RenderType m_110452_(ResourceLocation texture) { return new RenderType(texture); }
}
