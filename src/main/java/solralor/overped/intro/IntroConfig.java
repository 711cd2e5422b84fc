/*
 * Holds one persisted flag, skipIntro, in a pretty-printed JSON file at config/overped_intro.json
 * under Minecraft.m_91087_().f_91069_. load builds an instance from that file or falls back to
 * defaults. setSkipIntro writes the file at once through save, so callers need no separate save
 * step. Gson fills the field by reflection, so the field name is also the JSON key.
 */
package solralor.overped.intro;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import solralor.overped.OverpedMod;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.client.Minecraft;

public class IntroConfig {
    /**
     * One shared Gson instance; pretty printing keeps the saved file readable by hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static File getConfigFile() {
        return new File(Minecraft.m_91087_().f_91069_, "config/overped_intro.json");
    }

    /**
     * The default is false, so the intro plays unless the file says otherwise. A JSON object
     * without this key also leaves it false, because the field initializer runs in the implicit
     * constructor.
     */
    private boolean skipIntro = false;

    /**
     * A missing file gives defaults. So does an empty file, because Gson returns null for empty
     * input. A read IOException or malformed JSON is logged and also gives defaults.
     */
    public static IntroConfig load() {
        File configFile = getConfigFile();
        if (configFile.exists()) {
            try (FileReader reader = new FileReader(configFile)) {
                IntroConfig config = GSON.fromJson(reader, IntroConfig.class);
                return config != null ? config : new IntroConfig();
            } catch (IOException | JsonParseException e) {
                OverpedMod.LOGGER.error("Проебали мы снова конфиг крч", e);
            }
        }
        return new IntroConfig();
    }

    public void save() {
        File configFile = getConfigFile();
        try {
            // Creates the config folder on first save. The boolean result is ignored, and a real
            // failure surfaces as the IOException from FileWriter below.
            configFile.getParentFile().mkdirs();
            try (FileWriter writer = new FileWriter(configFile)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            OverpedMod.LOGGER.error("Проебали мы снова конфиг крч", e);
        }
    }

    public boolean shouldSkipIntro() {
        return skipIntro;
    }

    /**
     * Each call writes the whole object to disk at once, so a failed write only logs and leaves
     * the in-memory value changed.
     */
    public void setSkipIntro(boolean skip) {
        this.skipIntro = skip;
        save();
    }
}
