// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.builders.LayerDefinition;

/** The model layers registered through RegisterLayerDefinitions, baked on request. */
public class EntityModelSet {
    public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new HashMap<>();

    /** bakeLayer: a fresh part tree; an unregistered layer throws, as in the game */
    public ModelPart m_171103_(ModelLayerLocation layer) {
        Supplier<LayerDefinition> def = LAYERS.get(layer);
        if (def == null) throw new IllegalArgumentException("No model for layer " + layer);
        return def.get().m_171564_();
    }
}
