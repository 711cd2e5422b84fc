// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public interface SoundInstance {
    ResourceLocation m_7904_(); // getLocation
    WeighedSoundEvents m_6775_(SoundManager manager); // resolve
    Sound m_5891_(); // getSound
    SoundSource m_8070_(); // getSource

    enum Attenuation { NONE, LINEAR }
}
