/*
 * Keeps the server link settings in mutable static fields and stores them in a properties file in
 * the Forge config directory. load fills the fields from the file, or writes out the current
 * values when the file does not exist yet; save writes all five fields back. init runs load only
 * on the client. Callers read and change the fields directly and must call save themselves to keep
 * a change.
 */
package solralor.overped.client;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerLinkConfig {

    private static final Logger LOGGER = LogManager.getLogger("overped/serverlink");
    private static final Path CONFIG_PATH = FMLPaths.CONFIGDIR.get().resolve("overped-serverlink.properties");

    /**
     * These initial values serve as defaults both for a missing file and for keys absent from it.
     */
    public static boolean enabled        = false;
    public static boolean acceptedTerms  = false;
    public static boolean showButton     = true;
    public static String  serverAddress  = "play.server.example";
    public static int     serverPort     = 25565;

    public static void load() {
        // On first run, the current field values are written out, creating the file with the
        // defaults.
        if (!Files.exists(CONFIG_PATH)) { save(); return; }
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(CONFIG_PATH)) {
            p.load(in);
            // parseBoolean yields true only for "true" in any letter case, so a value such as
            // "yes" loads as false.
            enabled        = Boolean.parseBoolean(p.getProperty("enabled",           "false"));
            acceptedTerms  = Boolean.parseBoolean(p.getProperty("accepted_terms",    "false"));
            showButton     = Boolean.parseBoolean(p.getProperty("show_button",       "true"));
            serverAddress  = p.getProperty("server_address", "play.server.example");
            // A non-numeric port throws here and is caught below. Fields assigned earlier in this
            // block keep their loaded values, and serverPort keeps its previous one.
            serverPort     = Integer.parseInt(p.getProperty("server_port", "25565"));
            LOGGER.debug("[ServerLink] Config loaded: enabled={} accepted={} showButton={}",
                    enabled, acceptedTerms, showButton);
        } catch (Exception e) {
            LOGGER.warn("[ServerLink] Failed to load config, using defaults", e);
        }
    }

    public static void save() {
        Properties p = new Properties();
        p.setProperty("enabled",          String.valueOf(enabled));
        p.setProperty("accepted_terms",   String.valueOf(acceptedTerms));
        p.setProperty("show_button",      String.valueOf(showButton));
        p.setProperty("server_address",   serverAddress);
        p.setProperty("server_port",      String.valueOf(serverPort));
        // newOutputStream truncates an existing file, so every save rewrites it in full.
        try (OutputStream out = Files.newOutputStream(CONFIG_PATH)) {
            p.store(out, "OverPED server link config — set enabled=false to remove Play button");
            LOGGER.debug("[ServerLink] Config saved");
        } catch (Exception e) {
            LOGGER.warn("[ServerLink] Failed to save config", e);
        }
    }

    public static void init() {
        // The supplier returning a method reference means load is reached only after the
        // client-side check passes.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> ServerLinkConfig::load);
    }
}
