// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client;

public class Options {
    public String f_92075_ = "en_us"; // languageCode
}
