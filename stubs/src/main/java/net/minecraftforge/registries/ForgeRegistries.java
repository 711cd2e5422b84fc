// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;

public class ForgeRegistries {
    /**
     * All registries start empty here, unlike the game, where vanilla entries such as air are
     * already present, so a default like air resolves only after something registers that id.
     */
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("block", "air");
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>("item", "air");
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>("entity_type", "pig");
    public static final ForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>("mob_effect", null);
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>("sound_event", null);
    public static final ForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>("particle_type", null);
    public static final ForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>("block_entity_type", null);
    public static final ForgeRegistry<MenuType<?>> MENU_TYPES = new ForgeRegistry<>("menu", null);
    public static final ForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new ForgeRegistry<>("creative_mode_tab", null);
    public static final ForgeRegistry<TreeDecoratorType<?>> TREE_DECORATOR_TYPES = new ForgeRegistry<>("worldgen/tree_decorator_type", null);
    public static final ForgeRegistry<Biome> BIOMES = new ForgeRegistry<>("worldgen/biome", null);
    /** Vanilla's damage types: a data registry in the game, filled by DamageTypes in the stand-in. */
    public static final ForgeRegistry<DamageType> DAMAGE_TYPES = new ForgeRegistry<>("damage_type", null);

    /** Every registry, in the order the loader posts their RegisterEvents. */
    public static final List<ForgeRegistry<?>> ALL = List.of(BLOCKS, ITEMS, ENTITY_TYPES, MOB_EFFECTS, SOUND_EVENTS, PARTICLE_TYPES,
            BLOCK_ENTITY_TYPES, MENU_TYPES, CREATIVE_MODE_TABS, TREE_DECORATOR_TYPES, BIOMES, DAMAGE_TYPES);

    /**
     * Keys holds only the tree decorator key in this stub, whereas Forge's Keys has one for each
     * registry.
     */
    public static class Keys {
        public static final ResourceKey<Registry<TreeDecoratorType<?>>> TREE_DECORATOR_TYPES = ForgeRegistries.TREE_DECORATOR_TYPES.getRegistryKey();
    }
}
