/*
 * Declares a getter and setter for a biome source's list of mod biomes.
 */
package solralor.overped.world;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public interface IBiomeSourceOverride {
    void overped_setModBiomes(List<Holder<Biome>> biomes);
    List<Holder<Biome>> overped_getModBiomes();
}
