// Stand-in for Mojang blaze3d, not the real class: only what overped calls.
package com.mojang.blaze3d.vertex;

/** Takes vertices and draws nothing. */
public class BufferBuilder implements VertexConsumer {
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {} // begin
}
