// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.particle;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

/** The textures of a particle type, as its particles/<id>.json names them. */
public interface SpriteSet {
    List<ResourceLocation> textures();
}
