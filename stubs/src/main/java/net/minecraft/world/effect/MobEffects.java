// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla effects the mod names, under their vanilla ids. */
public class MobEffects {
    public static final MobEffect f_19596_ = reg("speed", MobEffectCategory.BENEFICIAL, 0x33EBFF); // MOVEMENT_SPEED
    public static final MobEffect f_19597_ = reg("slowness", MobEffectCategory.HARMFUL, 0x8BAFE0); // MOVEMENT_SLOWDOWN
    public static final MobEffect f_19598_ = reg("haste", MobEffectCategory.BENEFICIAL, 0xD9C043); // DIG_SPEED
    public static final MobEffect f_19600_ = reg("strength", MobEffectCategory.BENEFICIAL, 0xFFC700); // DAMAGE_BOOST
    public static final MobEffect f_19603_ = reg("jump_boost", MobEffectCategory.BENEFICIAL, 0xFDFF84); // JUMP
    public static final MobEffect f_19604_ = reg("nausea", MobEffectCategory.HARMFUL, 0x551D4A); // CONFUSION
    public static final MobEffect f_216964_ = reg("darkness", MobEffectCategory.HARMFUL, 0x292721); // DARKNESS
    public static final MobEffect f_19605_ = reg("regeneration", MobEffectCategory.BENEFICIAL, 0xCD5CAB); // REGENERATION
    public static final MobEffect f_19606_ = reg("resistance", MobEffectCategory.BENEFICIAL, 0x9146F0); // DAMAGE_RESISTANCE
    public static final MobEffect f_19607_ = reg("fire_resistance", MobEffectCategory.BENEFICIAL, 0xFF9900); // FIRE_RESISTANCE
    public static final MobEffect f_19608_ = reg("water_breathing", MobEffectCategory.BENEFICIAL, 0x98DAC0); // WATER_BREATHING
    public static final MobEffect f_19609_ = reg("invisibility", MobEffectCategory.BENEFICIAL, 0xF6F6F6); // INVISIBILITY
    public static final MobEffect f_19610_ = reg("blindness", MobEffectCategory.HARMFUL, 0x1F1F23); // BLINDNESS
    public static final MobEffect f_19611_ = reg("night_vision", MobEffectCategory.BENEFICIAL, 0xC2FF66); // NIGHT_VISION
    public static final MobEffect f_19613_ = reg("weakness", MobEffectCategory.HARMFUL, 0x484D48); // WEAKNESS
    public static final MobEffect f_19614_ = reg("poison", MobEffectCategory.HARMFUL, 0x87A363); // POISON
    public static final MobEffect f_19615_ = reg("wither", MobEffectCategory.HARMFUL, 0x736156); // WITHER
    public static final MobEffect f_19616_ = reg("health_boost", MobEffectCategory.BENEFICIAL, 0xF87D23); // HEALTH_BOOST
    public static final MobEffect f_19617_ = reg("absorption", MobEffectCategory.BENEFICIAL, 0x2552A5); // ABSORPTION
    public static final MobEffect f_19618_ = reg("saturation", MobEffectCategory.BENEFICIAL, 0xF82423); // SATURATION
    public static final MobEffect f_19619_ = reg("glowing", MobEffectCategory.NEUTRAL, 0x94A061); // GLOWING
    public static final MobEffect f_19621_ = reg("luck", MobEffectCategory.BENEFICIAL, 0x59C106); // LUCK
    public static final MobEffect f_19591_ = reg("slow_falling", MobEffectCategory.BENEFICIAL, 0xF3CFB9); // SLOW_FALLING
    public static final MobEffect f_19593_ = reg("dolphins_grace", MobEffectCategory.BENEFICIAL, 0x88A3BE); // DOLPHINS_GRACE

    /**
     * Each effect is a plain MobEffect whose category and color are dropped, with no attribute
     * modifiers, a false isDurationEffectTick and an empty applyEffectTick, so speed changes no
     * speed and regeneration, poison and wither never heal or hurt, unlike the game.
     */
    static MobEffect reg(String id, MobEffectCategory category, int color) {
        MobEffect e = new MobEffect(category, color);
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation(id), e);
        return e;
    }
}
