/*
 * Registers three mod entities with Forge and gives each a network ID from a counter, in call
 * order.
 */
package com.cyvitec.blightmob;

import com.cyvitec.blightmob.entity.EntityBlightFire;
import com.cyvitec.blightmob.entity.EntityGateArrow;
import com.cyvitec.blightmob.entity.EntityGateWeapon;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityRegistry;

public class ModEntities {

    /**
     * Incremented once per registration, which gives blight_fire 0, gate_arrow 1 and gate_weapon
     * 2; reordering the calls changes the IDs.
     */
    private static int id = 0;

    public static void register() {
        // Tracking range is 64 blocks with updates every tick; blight_fire is the only one
        // registered without velocity updates.
        EntityRegistry.registerModEntity(
                new ResourceLocation("customblight", "blight_fire"),
                EntityBlightFire.class,
                "blight_fire",
                id++,
                CustomBlightMod.INSTANCE,
                64, 1, false
        );
        EntityRegistry.registerModEntity(
                new ResourceLocation("customblight", "gate_arrow"),
                EntityGateArrow.class,
                "gate_arrow",
                id++,
                CustomBlightMod.INSTANCE,
                64, 1, true
        );
        EntityRegistry.registerModEntity(
                new ResourceLocation("customblight", "gate_weapon"),
                EntityGateWeapon.class,
                "gate_weapon",
                id++,
                CustomBlightMod.INSTANCE,
                64, 1, true
        );
    }
}
