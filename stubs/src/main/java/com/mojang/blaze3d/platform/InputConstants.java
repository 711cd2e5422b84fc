// Stand-in for Mojang blaze3d, not the real class: only what overped calls.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }
}
