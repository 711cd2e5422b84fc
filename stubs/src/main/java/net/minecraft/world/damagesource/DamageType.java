// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.damagesource;

public record DamageType(String f_268677_) { // msgId
}
