// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.Function;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final O owner;
    private final Map<String, Property<?>> properties;
    private final Function<O, S> any;

    StateDefinition(O owner, Map<String, Property<?>> properties, Function<O, S> any) { this.owner = owner; this.properties = properties; this.any = any; }

    public Collection<Property<?>> m_61092_() { return properties.values(); } // getProperties
    public S m_61090_() { return any.apply(owner); } // any

    public static class Builder<O, S> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) { this.owner = owner; }

        /**
         * A duplicate name silently replaces the earlier property; Minecraft throws.
         */
        public Builder<O, S> m_61104_(Property<?>... props) { for (Property<?> p : props) properties.put(p.m_61708_(), p); return this; } // add

        /**
         * Ignores the factory; Minecraft builds a state for every combination of property values
         * here.
         */
        public StateDefinition<O, S> m_61101_(Function<O, S> defaultState, Object factory) { return new StateDefinition<>(owner, properties, defaultState); } // create
    }
}
