/*
 * Builds a sound instance for a given sound event on the MASTER source, with the inherited fields
 * set to fixed values in the constructor. After the superclass resolves the sound, the f_119570_
 * object it leaves behind has its stream flag set by reflection. The superclass result is returned
 * unchanged. forceStream acts on whatever class that object has at runtime.
 */
package solralor.overped.client;

import java.lang.reflect.Field;

import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class StreamingMenuSound extends AbstractSoundInstance {

    public StreamingMenuSound(ResourceLocation musicEvent) {
        super(musicEvent, SoundSource.MASTER, RandomSource.m_216327_());

        this.f_119578_ = true;
        this.f_119579_ = 0;
        this.f_119573_ = 1.0F;
        this.f_119574_ = 1.0F;
        this.f_119580_ = SoundInstance.Attenuation.NONE;
        this.f_119582_ = true;
        this.f_119575_ = 0.0D;
        this.f_119576_ = 0.0D;
        this.f_119577_ = 0.0D;
    }

    @Override
    public WeighedSoundEvents m_6775_(SoundManager soundManager) {
        WeighedSoundEvents result = super.m_6775_(soundManager);

        // f_119570_ is read after the superclass call; when it is null, nothing is changed.
        if (this.f_119570_ != null) {
            forceStream(this.f_119570_);
        }

        return result;
    }

    // Sets the resolved sound's stream flag, by known name or else the first false boolean field
    private static void forceStream(Object soundObj) {
        // getDeclaredField searches only the object's own class, not its superclasses; the first
        // name that exists and accepts true ends the method.
        String[] candidates = {"stream", "f_120258_"};
        for (String name : candidates) {
            try {
                Field f = soundObj.getClass().getDeclaredField(name);
                f.setAccessible(true);
                f.set(soundObj, true);
                return;
            } catch (Exception ignored) {}
        }
        // Otherwise takes the first declared boolean that is currently false, in reflection order,
        // which Java does not guarantee. Fields already true are skipped, and if none qualifies
        // the object is left as it was.
        for (Field f : soundObj.getClass().getDeclaredFields()) {
            if (f.getType() == boolean.class) {
                try {
                    f.setAccessible(true);
                    boolean current = f.getBoolean(soundObj);
                    if (!current) { f.set(soundObj, true); return; }
                } catch (Exception ignored) {}
            }
        }
    }
}
