// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.entity;

public enum MobSpawnType { MOB_SUMMONED, SPAWN_EGG }
