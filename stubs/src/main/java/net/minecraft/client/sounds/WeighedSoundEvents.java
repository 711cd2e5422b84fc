// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.sounds;

import java.util.List;

import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.util.RandomSource;

/** The sounds of one sound event. */
public class WeighedSoundEvents {
    private final List<Sound> sounds;

    public WeighedSoundEvents(List<Sound> sounds) { this.sounds = sounds; }

    public Sound m_213718_(RandomSource random) { return sounds.get(random.m_188503_(sounds.size())); } // getSound
}
