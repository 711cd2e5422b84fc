// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft;

public enum ChatFormatting {
    DARK_PURPLE('5'), GOLD('6'), GRAY('7'), RED('c'), BOLD('l');

    private final char code;

    ChatFormatting(char code) { this.code = code; }

    @Override public String toString() { return "\u00a7" + code; }
}
