// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

/** The base values of a type's attributes. */
public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) { this.values = values; }

    /** getValue: the base value, or the attribute's default when the type has none */
    public double m_22245_(Attribute a) { return values.getOrDefault(a, a.m_22082_()); }

    public static class Builder {
        private final Map<Attribute, Double> values = new HashMap<>();

        public Builder m_22266_(Attribute a) { return m_22268_(a, a.m_22082_()); } // add
        public Builder m_22268_(Attribute a, double v) { values.put(a, v); return this; } // add(value)
        public AttributeSupplier m_22265_() { return new AttributeSupplier(new HashMap<>(values)); } // build
    }
}
