/*
 * Registers the mod's entity types under the "overped" namespace through a Forge deferred
 * register: one type, "custom_tnt", built from CustomTNTEntity's constructor in the MISC category.
 */
package solralor.overped;

import solralor.overped.entity.CustomTNTEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "overped");

    /**
     * The builder runs inside a supplier, so the type is only created when the registry event
     * fires, not when this class loads.
     */
    public static final RegistryObject<EntityType<CustomTNTEntity>> CUSTOM_TNT =
            ENTITY_TYPES.register("custom_tnt", () -> EntityType.Builder.<CustomTNTEntity>m_20704_(CustomTNTEntity::new, MobCategory.MISC)
                    .m_20699_(0.98F, 0.98F)
                    .m_20702_(10)
                    .m_20717_(10)
                    .m_20712_("custom_tnt"));
}
