// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.biome;

/** A biome as read from its JSON: temperature and precipitation. */
public class Biome {
    private final float temperature;
    private final boolean precipitation;

    public Biome(float temperature, boolean precipitation) { this.temperature = temperature; this.precipitation = precipitation; }

    public float m_47554_() { return temperature; } // getBaseTemperature
    public boolean m_264473_() { return precipitation; } // hasPrecipitation
}
