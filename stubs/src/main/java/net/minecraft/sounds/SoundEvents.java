// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla sound events the mod names, under their vanilla ids. */
public class SoundEvents {
    public static final SoundEvent f_11937_ = reg("block.lava.pop"); // LAVA_POP
    public static final SoundEvent f_12031_ = reg("block.lava.extinguish"); // LAVA_EXTINGUISH
    public static final SoundEvent f_11727_ = reg("block.basalt.place"); // BASALT_PLACE

    static SoundEvent reg(String id) {
        SoundEvent e = SoundEvent.m_262824_(new ResourceLocation(id));
        ForgeRegistries.SOUND_EVENTS.register(new ResourceLocation(id), e);
        return e;
    }
}
