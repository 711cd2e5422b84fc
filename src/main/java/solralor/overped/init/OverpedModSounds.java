/*
 * Declares sound events for the mod as lazily registered entries in the "overped" namespace.
 * REGISTRY collects one supplier per field, and each field is a RegistryObject handle that other
 * code reads with get(). The suppliers run only when Forge fires sound-event registration after
 * REGISTRY has been attached to a mod event bus, so calling get() on any handle before then
 * throws. Each registry name and its ResourceLocation path are spelled identically, so every
 * event's id equals the key it is registered under.
 */
package solralor.overped.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * All state is static, and the first access to REGISTRY triggers class initialization, which runs
 * every field initializer below from top to bottom. That guarantees REGISTRY already holds all
 * entries before a caller can attach it to an event bus, and Forge refuses new entries once
 * registration has fired.
 */
public class OverpedModSounds {
    /**
     * The "overped" namespace here must stay equal to the namespace passed to each
     * ResourceLocation below, so the registered key and the event's own location agree.
     */
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "overped");
    /**
     * Every entry follows this pattern. register(name, supplier) stores the supplier and returns a
     * handle, and the supplier later builds the event with SoundEvent.m_262824_ from new
     * ResourceLocation("overped", name). For example, "pickupthephone" yields the id
     * overped:pickupthephone. Forge rejects a second registration of the same name in one
     * DeferredRegister, so each new name must be unique.
     */
    public static final RegistryObject<SoundEvent> PICKUPTHEPHONE = REGISTRY.register("pickupthephone", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "pickupthephone")));
    public static final RegistryObject<SoundEvent> MENU = REGISTRY.register("menu", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "menu")));
    /**
     * Names with the music_ prefix are registered exactly like the others; the prefix is only part
     * of the string and gets no separate handling in this class.
     */
    public static final RegistryObject<SoundEvent> MUSIC_BEGIN = REGISTRY.register("music_begin", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "music_begin")));
    public static final RegistryObject<SoundEvent> TYPING = REGISTRY.register("typing", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "typing")));
    public static final RegistryObject<SoundEvent> PLAYER_CLOSE_INVENTORY = REGISTRY.register("player_close_inventory", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "player_close_inventory")));
    public static final RegistryObject<SoundEvent> PLAYER_OPEN_INVENTORY = REGISTRY.register("player_open_inventory", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "player_open_inventory")));
    public static final RegistryObject<SoundEvent> PLAYER_IN_INVENTORY = REGISTRY.register("player_in_inventory", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "player_in_inventory")));
    public static final RegistryObject<SoundEvent> PLAYER_OPEN_QUEST = REGISTRY.register("player_open_quest", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "player_open_quest")));
    public static final RegistryObject<SoundEvent> SECRETULTRASUPERPUPERARGCODEFORYOU = REGISTRY.register("secretultrasuperpuperargcodeforyou", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "secretultrasuperpuperargcodeforyou")));
    public static final RegistryObject<SoundEvent> KILLYOURSELF = REGISTRY.register("killyourself", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "killyourself")));
    public static final RegistryObject<SoundEvent> ONETWOTHREE = REGISTRY.register("onetwothree", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "onetwothree")));
    /**
     * In the music_boss_ group, as everywhere else, the name appears twice per entry. A rename
     * must change the register key and the ResourceLocation path together, or the key and the
     * location will differ.
     */
    public static final RegistryObject<SoundEvent> MUSIC_BOSS_EPIC = REGISTRY.register("music_boss_epic", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "music_boss_epic")));
    public static final RegistryObject<SoundEvent> MUSIC_BOSS_ROCK = REGISTRY.register("music_boss_rock", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "music_boss_rock")));
    public static final RegistryObject<SoundEvent> MUSIC_BOSS_SPEED = REGISTRY.register("music_boss_speed", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "music_boss_speed")));
    public static final RegistryObject<SoundEvent> MUSIC_BOSS_STAYCALM = REGISTRY.register("music_boss_staycalm", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "music_boss_staycalm")));
    public static final RegistryObject<SoundEvent> MUSIC_MINIBOSS_DOUBLESIDE = REGISTRY.register("music_miniboss_doubleside", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "music_miniboss_doubleside")));
    /**
     * Names are used exactly as written. Changing a spelling, even a typo-looking one, changes the
     * id, so anything that looks the sound up by its current string would no longer find it.
     */
    public static final RegistryObject<SoundEvent> MUSIC_ORHESTRA_MYHOLDWORLD = REGISTRY.register("music_orhestra_myholdworld", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "music_orhestra_myholdworld")));
    public static final RegistryObject<SoundEvent> MUSIC_OST_CREDITS_ITSWORLDNOTMINE = REGISTRY.register("music_ost_credits_itsworldnotmine", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "music_ost_credits_itsworldnotmine")));
    public static final RegistryObject<SoundEvent> MUSIC_OST_HITTHEROADJACK = REGISTRY.register("music_ost_hittheroadjack", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "music_ost_hittheroadjack")));
    public static final RegistryObject<SoundEvent> MUSIC_OST_IMALONEWITHPHONE = REGISTRY.register("music_ost_imalonewithphone", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "music_ost_imalonewithphone")));
    public static final RegistryObject<SoundEvent> MUSIC_OST_PARADE = REGISTRY.register("music_ost_parade", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "music_ost_parade")));
    public static final RegistryObject<SoundEvent> MUSIC_OST_STUCKINTHESYSTEM = REGISTRY.register("music_ost_stuckinthesystem", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "music_ost_stuckinthesystem")));
    public static final RegistryObject<SoundEvent> MUSIC_THEME_BDMINE = REGISTRY.register("music_theme_bdmine", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "music_theme_bdmine")));
    public static final RegistryObject<SoundEvent> MUSIC_THEME_TIHONANDERISTON = REGISTRY.register("music_theme_tihonanderiston", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "music_theme_tihonanderiston")));
    public static final RegistryObject<SoundEvent> AIRPLANE = REGISTRY.register("airplane", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "airplane")));
    public static final RegistryObject<SoundEvent> BUTPLEEEEEASEE = REGISTRY.register("butpleeeeeasee", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "butpleeeeeasee")));
    public static final RegistryObject<SoundEvent> IMDOLBAEBKSTATI = REGISTRY.register("imdolbaebkstati", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "imdolbaebkstati")));
    public static final RegistryObject<SoundEvent> YAYAYAYAYAYAYAY = REGISTRY.register("yayayayayayayay", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "yayayayayayayay")));
    public static final RegistryObject<SoundEvent> KABOOM = REGISTRY.register("kaboom", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "kaboom")));
    public static final RegistryObject<SoundEvent> IQDOWN = REGISTRY.register("iqdown", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "iqdown")));
    public static final RegistryObject<SoundEvent> ELECTRO = REGISTRY.register("electro", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "electro")));
    public static final RegistryObject<SoundEvent> GOLOSOVOYSEDMOGOMARTA = REGISTRY.register("golosovoysedmogomarta", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "golosovoysedmogomarta")));
    /**
     * The dronped_ entries are three independent events. Sharing a prefix does not group them in
     * the registry; each gets its own id, such as overped:dronped_hack.
     */
    public static final RegistryObject<SoundEvent> DRONPED_ANGRY = REGISTRY.register("dronped_angry", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "dronped_angry")));
    public static final RegistryObject<SoundEvent> DRONPED_MIMIMI = REGISTRY.register("dronped_mimimi", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "dronped_mimimi")));
    public static final RegistryObject<SoundEvent> DRONPED_HACK = REGISTRY.register("dronped_hack", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "dronped_hack")));
    /**
     * This is the only name in the class containing a dot, which ResourceLocation paths permit.
     * The id becomes overped:ambient.wind, while the constant AMBIENT_WIND swaps the dot for an
     * underscore, so the field name alone does not give the exact id.
     */
    public static final RegistryObject<SoundEvent> AMBIENT_WIND = REGISTRY.register("ambient.wind", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "ambient.wind")));
    public static final RegistryObject<SoundEvent> OST_OVER_WARPED_DOOR = REGISTRY.register("ost_over_warped_door", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "ost_over_warped_door")));
    public static final RegistryObject<SoundEvent> OST_OVER_CREATOR = REGISTRY.register("ost_over_creator", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "ost_over_creator")));
    /**
     * The underscore makes this a separate id from the dotted one above: overped:ambient_dust_wind
     * versus overped:ambient.wind.
     */
    public static final RegistryObject<SoundEvent> AMBIENT_DUST_WIND = REGISTRY.register("ambient_dust_wind", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "ambient_dust_wind")));
    /**
     * New sounds can be appended after this line. Registration order inside REGISTRY follows field
     * initialization order, which is top to bottom.
     */
    public static final RegistryObject<SoundEvent> OVERPED_THEME = REGISTRY.register("overped_theme", () ->
            SoundEvent.m_262824_(new ResourceLocation("overped", "overped_theme")));
}
