// Stand-in for Mojang DataFixerUpper, not the real class: only what overped calls.
package com.mojang.serialization;

import java.util.function.Supplier;

import com.google.gson.JsonElement;

/** Reads a value from JSON. */
public interface Codec<A> {
    A read(JsonElement json);

    /** A codec that stores nothing: every read gives the supplier's value. */
    static <A> Codec<A> unit(Supplier<A> value) { return json -> value.get(); }
}
