// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.server;

/** Fills the registries with the vanilla content, once. */
public class Bootstrap {
    private static boolean done;

    public static synchronized void m_135870_() { // bootStrap
        if (done) return;
        done = true;
        for (String c : new String[] {"net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items", "net.minecraft.world.level.material.Fluids",
                "net.minecraft.sounds.SoundEvents", "net.minecraft.core.particles.ParticleTypes", "net.minecraft.world.damagesource.DamageTypes",
                "net.minecraft.world.entity.EntityType", "net.minecraft.world.entity.item.ItemEntity", "net.minecraft.world.effect.MobEffects"}) {
            try {
                Class.forName(c);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
