// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The vanilla damage type keys the mod names (the meanings of the SRG fields are the stand-in's reading). */
public class DamageTypes {
    public static final ResourceKey<DamageType> f_268631_ = key("in_fire");
    public static final ResourceKey<DamageType> f_268671_ = key("fall");
    public static final ResourceKey<DamageType> f_268585_ = key("cactus");
    public static final ResourceKey<DamageType> f_268565_ = key("explosion");
    public static final ResourceKey<DamageType> f_268448_ = key("player_explosion");
    public static final ResourceKey<DamageType> f_268714_ = key("lightning_bolt");
    public static final ResourceKey<DamageType> f_268464_ = key("mob_attack");
    public static final ResourceKey<DamageType> f_268534_ = key("player_attack");
    public static final ResourceKey<DamageType> f_268444_ = key("generic");
    public static final ResourceKey<DamageType> f_286979_ = key("generic_kill"); // GENERIC_KILL
    public static final ResourceKey<DamageType> f_268722_ = key("drown");
    public static final ResourceKey<DamageType> ARROW = key("arrow");
    public static final ResourceKey<DamageType> FELL_OUT_OF_WORLD = key("fell_out_of_world", "outOfWorld");

    private static ResourceKey<DamageType> key(String id) { return key(id, id); }

    /**
     * The game's key only builds the ResourceKey and takes msgIds from data packs; here it also
     * registers a DamageType, so in_fire gives msgId "in_fire", not the game's "inFire".
     */
    private static ResourceKey<DamageType> key(String id, String msgId) {
        net.minecraftforge.registries.ForgeRegistries.DAMAGE_TYPES.register(new ResourceLocation(id), new DamageType(msgId));
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(id));
    }
}
