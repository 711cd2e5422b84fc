// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.sounds;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

/** Sound events from assets/<namespace>/sounds.json; what is played is recorded, what plays is kept. */
public class SoundManager {
    /** Every sound played: its event id. */
    public final List<String> played = new ArrayList<>();
    /** The sounds playing now. */
    public final List<SoundInstance> playing = new ArrayList<>();

    /** getSoundEvent: its sounds from sounds.json, null if none */
    public WeighedSoundEvents m_120384_(ResourceLocation id) {
        try (InputStream in = SoundManager.class.getClassLoader().getResourceAsStream("assets/" + id.m_135827_() + "/sounds.json")) {
            if (in == null) return null;
            JsonObject all = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            if (!all.has(id.m_135815_())) return null;
            List<Sound> sounds = new ArrayList<>();
            for (JsonElement e : all.getAsJsonObject(id.m_135815_()).getAsJsonArray("sounds")) {
                boolean obj = e.isJsonObject();
                String name = obj ? e.getAsJsonObject().get("name").getAsString() : e.getAsString();
                sounds.add(new Sound(new ResourceLocation(name), obj && e.getAsJsonObject().has("stream") && e.getAsJsonObject().get("stream").getAsBoolean()));
            }
            return new WeighedSoundEvents(sounds);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    public void m_120367_(SoundInstance s) { // play
        s.m_6775_(this);
        played.add(s.m_7904_().toString());
        playing.add(s);
    }

    public void m_120399_(SoundInstance s) { playing.remove(s); } // stop

    public boolean m_120403_(SoundInstance s) { return playing.contains(s); } // isActive

    /** stop: the sounds of that id (any if null) in that source (any if null) */
    public void m_120386_(ResourceLocation id, SoundSource source) {
        playing.removeIf(s -> (id == null || id.equals(s.m_7904_())) && (source == null || source == s.m_8070_()));
    }
}
