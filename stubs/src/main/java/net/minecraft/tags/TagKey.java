// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.tags;

import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    /** The members of the vanilla tags the mod asks about. */
    private static final Map<String, Set<String>> MEMBERS = Map.of(
            "minecraft:is_projectile", Set.of("minecraft:arrow", "minecraft:trident", "minecraft:mob_projectile", "minecraft:fireball", "minecraft:wither_skull", "minecraft:thrown"),
            "minecraft:is_fire", Set.of("minecraft:in_fire", "minecraft:on_fire", "minecraft:lava", "minecraft:hot_floor", "minecraft:fireball"),
            "minecraft:is_explosion", Set.of("minecraft:explosion", "minecraft:player_explosion", "minecraft:fireworks"),
            "minecraft:is_fall", Set.of("minecraft:fall", "minecraft:stalagmite"));

    /** create */
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); }

    /** The ids in the tag, as "namespace:path". */
    public static Set<String> members(TagKey<?> tag) { return MEMBERS.getOrDefault(tag.location.toString(), Set.of()); }
}
