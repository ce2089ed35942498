/*
 * Registers five entity types in the customblight namespace, each built by a supplier so nothing
 * is constructed until the DeferredRegister fires on the bus given to register. All five use
 * MobCategory.MISC and pass their registry name again to the final m_20712_ call. Besides the
 * entity class and name, they differ only in their numeric builder arguments.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.entity.BlightFireEntity;
import com.cyvitec.blightmob.entity.EnumaWaveEntity;
import com.cyvitec.blightmob.entity.GateArrowEntity;
import com.cyvitec.blightmob.entity.GateWeaponEntity;
import com.cyvitec.blightmob.entity.ShadowCloneEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "customblight");

    /**
     * blight_fire is the only type given 0f for both float arguments; as in every entry here, the
     * string passed to m_20712_ equals the registry name.
     */
    public static final RegistryObject<EntityType<BlightFireEntity>> BLIGHT_FIRE =
            ENTITIES.register("blight_fire", () ->
                    EntityType.Builder.<BlightFireEntity>m_20704_(BlightFireEntity::new, MobCategory.MISC)
                            .m_20699_(0f, 0f)
                            .m_20702_(8)
                            .m_20717_(1)
                            .m_20712_("blight_fire"));

    public static final RegistryObject<EntityType<GateArrowEntity>> GATE_ARROW =
            ENTITIES.register("gate_arrow", () ->
                    EntityType.Builder.<GateArrowEntity>m_20704_(GateArrowEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(4)
                            .m_20717_(1)
                            .m_20712_("gate_arrow"));

    public static final RegistryObject<EntityType<GateWeaponEntity>> GATE_WEAPON =
            ENTITIES.register("gate_weapon", () ->
                    EntityType.Builder.<GateWeaponEntity>m_20704_(GateWeaponEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(4)
                            .m_20717_(1)
                            .m_20712_("gate_weapon"));
    public static final RegistryObject<EntityType<EnumaWaveEntity>> ENUMA_WAVE =
            ENTITIES.register("enuma_wave", () ->
                    EntityType.Builder.<EnumaWaveEntity>m_20704_(EnumaWaveEntity::new, MobCategory.MISC)
                            .m_20699_(1f, 1f)
                            .m_20702_(8)
                            .m_20717_(1)
                            .m_20712_("enuma_wave"));
    /**
     * shadow_clone differs from the other four in its float pair, 0.6f and 1.95f, and in passing 3
     * rather than 1 to m_20717_.
     */
    public static final RegistryObject<EntityType<ShadowCloneEntity>> SHADOW_CLONE =
            ENTITIES.register("shadow_clone", () ->
                    EntityType.Builder.<ShadowCloneEntity>m_20704_(ShadowCloneEntity::new, MobCategory.MISC)
                            .m_20699_(0.6f, 1.95f)
                            .m_20702_(8)
                            .m_20717_(3)
                            .m_20712_("shadow_clone"));
    /**
     * Call once with the mod event bus; the builder suppliers above run during that registration,
     * not when this class loads.
     */
    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
    }
}
