// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla sound events the mod names, under their vanilla ids. */
public class SoundEvents {
    public static final SoundEvent f_11937_ = reg("block.lava.pop"); // LAVA_POP
    public static final SoundEvent f_12031_ = reg("block.lava.extinguish"); // LAVA_EXTINGUISH
    public static final SoundEvent LAVA_EXTINGUISH = f_12031_;
    public static final SoundEvent f_11727_ = reg("block.basalt.place"); // BASALT_PLACE
    public static final SoundEvent f_11705_ = reg("ambient.soul_sand_valley.loop"); // AMBIENT_SOUL_SAND_VALLEY_LOOP
    public static final SoundEvent f_11871_ = reg("block.enchantment_table.use"); // ENCHANTMENT_TABLE_USE
    public static final SoundEvent f_12089_ = reg("entity.lightning_bolt.thunder"); // LIGHTNING_BOLT_THUNDER
    public static final SoundEvent f_12132_ = reg("block.nether_sprouts.place"); // NETHER_SPROUTS_PLACE
    public static final SoundEvent f_12286_ = reg("block.portal.ambient"); // PORTAL_AMBIENT
    public static final SoundEvent f_12287_ = reg("block.portal.travel"); // PORTAL_TRAVEL
    public static final SoundEvent f_12288_ = reg("block.portal.trigger"); // PORTAL_TRIGGER
    public static final SoundEvent f_12376_ = reg("block.respawn_anchor.charge"); // RESPAWN_ANCHOR_CHARGE
    public static final SoundEvent f_12563_ = reg("entity.wither.spawn"); // WITHER_SPAWN
    public static final net.minecraft.core.Holder.Reference<SoundEvent> f_12490_ = new net.minecraft.core.Holder.Reference<>(net.minecraft.resources.ResourceKey.m_135785_(ForgeRegistries.SOUND_EVENTS.getRegistryKey(), new ResourceLocation("ui.button.click")), reg("ui.button.click")); // UI_BUTTON_CLICK

    /**
     * Only the events declared here are created and registered, while the game's SoundEvents
     * creates and registers every vanilla sound.
     */
    static SoundEvent reg(String id) {
        SoundEvent e = SoundEvent.m_262824_(new ResourceLocation(id));
        ForgeRegistries.SOUND_EVENTS.register(new ResourceLocation(id), e);
        return e;
    }
}
