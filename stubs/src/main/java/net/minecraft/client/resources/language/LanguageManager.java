// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.resources.language;

public class LanguageManager {
    private final net.minecraft.client.Options options;

    public LanguageManager(net.minecraft.client.Options options) { this.options = options; }

    public String m_264236_() { return options.f_92075_; } // getSelected
}
