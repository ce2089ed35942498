package com.cyvitec.blightmob;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/**
 * Registry keys for custom mob damage types.
 */
public class MobDamageTypes {

    /** Key of the blight pierce damage type. */
    public static final ResourceKey<DamageType> BLIGHT_PIERCE =
            ResourceKey.m_135785_(Registries.f_268580_,
                    new ResourceLocation("blightmob", "blight_pierce"));
}
