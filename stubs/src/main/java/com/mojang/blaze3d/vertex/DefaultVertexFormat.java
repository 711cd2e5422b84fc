// Stand-in for Mojang blaze3d, not the real class: only what overped calls.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85817_ = new VertexFormat(); // POSITION_TEX
}
