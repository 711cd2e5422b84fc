// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.locale;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** The en_us table from every assets/<namespace>/lang/en_us.json on the classpath. */
public class Language {
    private static Language instance;
    private final Map<String, String> table = new HashMap<>();

    public static synchronized Language m_128107_() { // getInstance
        if (instance == null) {
            instance = new Language();
            try {
                // Minecraft's default table reads only the minecraft namespace's en_us.json; this
                // stub merges the file of every namespace folder, a later file overriding a
                // repeated key, and a classpath root inside a jar cannot be opened as a File and
                // ends in the IllegalStateException.
                Enumeration<URL> roots = Language.class.getClassLoader().getResources("assets");
                while (roots.hasMoreElements()) {
                    java.io.File dir = new java.io.File(roots.nextElement().toURI());
                    java.io.File[] namespaces = dir.listFiles();
                    if (namespaces == null) continue;
                    for (java.io.File ns : namespaces) {
                        java.io.File lang = new java.io.File(ns, "lang/en_us.json");
                        if (!lang.isFile()) continue;
                        try (InputStreamReader r = new InputStreamReader(lang.toURI().toURL().openStream(), StandardCharsets.UTF_8)) {
                            JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
                            o.entrySet().forEach(e -> instance.table.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read the language files", e);
            }
        }
        return instance;
    }

    /** getOrDefault: the key itself when it has no translation */
    public String m_6834_(String key) { return table.getOrDefault(key, key); }
}
