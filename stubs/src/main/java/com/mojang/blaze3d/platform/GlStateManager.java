// Stand-in for Mojang blaze3d, not the real class: only what overped calls.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum SourceFactor { SRC_ALPHA }
    public enum DestFactor { ONE }
}
