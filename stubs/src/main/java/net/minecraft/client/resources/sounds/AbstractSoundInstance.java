// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected Sound f_119570_; // sound
    protected final SoundSource f_119571_; // source
    protected final ResourceLocation f_119572_; // location
    protected float f_119573_ = 1, f_119574_ = 1; // volume, pitch
    protected double f_119575_, f_119576_, f_119577_; // x, y, z
    protected boolean f_119578_; // looping
    protected int f_119579_; // delay
    protected SoundInstance.Attenuation f_119580_ = SoundInstance.Attenuation.LINEAR; // attenuation
    protected final RandomSource f_119581_; // random
    protected boolean f_119582_; // relative

    protected AbstractSoundInstance(ResourceLocation location, SoundSource source, RandomSource random) { f_119572_ = location; f_119571_ = source; f_119581_ = random; }

    @Override public ResourceLocation m_7904_() { return f_119572_; }
    @Override public Sound m_5891_() { return f_119570_; }
    @Override public SoundSource m_8070_() { return f_119571_; }

    @Override
    public WeighedSoundEvents m_6775_(SoundManager manager) {
        WeighedSoundEvents w = manager.m_120384_(f_119572_);
        // An unknown event leaves the sound null here, whereas Minecraft substitutes its empty
        // placeholder sound.
        f_119570_ = w == null ? null : w.m_213718_(f_119581_);
        return w;
    }
}
