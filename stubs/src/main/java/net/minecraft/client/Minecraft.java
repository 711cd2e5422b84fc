// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client;

import net.minecraft.client.resources.language.LanguageManager;

/** The client: options and language; the start gives it its player and level. */
public class Minecraft {
    private static Minecraft instance;
    public final Options f_91066_ = new Options(); // options
    private final LanguageManager languageManager = new LanguageManager(f_91066_);

    public static Minecraft m_91087_() { // getInstance
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public LanguageManager m_91102_() { return languageManager; } // getLanguageManager
}
