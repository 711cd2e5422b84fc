// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.advancements;

import java.util.Set;

/** A condition of an advancement: here only "effects_changed", met while the player has all these effects at once. */
public record Criterion(Set<String> effects) {
}
