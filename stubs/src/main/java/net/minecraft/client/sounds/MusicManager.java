// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.sounds;

/** The background music: whether it plays. */
public class MusicManager {
    public boolean playing = true;

    public void m_120186_() { playing = false; } // stopPlaying
}
