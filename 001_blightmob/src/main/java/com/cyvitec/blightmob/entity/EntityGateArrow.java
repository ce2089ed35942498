/*
 * Arrow that never drops a pickup item. On an entity hit it computes its own damage from a base of
 * 30 scaled by powerLevel. With a positive armorPierceLevel, that damage is also raised and dealt
 * through an armor-bypassing source. The arrow then removes itself. Block hits are passed to the
 * superclass.
 */
package com.cyvitec.blightmob.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/**
 * 征讨箭 (Wrath Arrow) 实体
 * 基于原版 {@link EntityArrow}，实现了伤害加成 (powerLevel)
 * 以及穿甲 (armorPierceLevel) 的功能。
 */
public class EntityGateArrow extends EntityArrow {

    // Base damage
    private static final float DAMAGE = 30.0F;

    /**
     * Each level adds 20% to the base damage, and 0 leaves it at 30. It is set through
     * setPowerLevel after construction.
     */
    private int powerLevel = 0;
    /**
     * When this is 0, hits take the standard, non-bypassing damage path.
     */
    private int armorPierceLevel = 0;

    public EntityGateArrow(World world) {
        super(world);
        this.func_70239_b(DAMAGE);
        this.field_70251_a = PickupStatus.DISALLOWED; 
    }

    public EntityGateArrow(World world, EntityPlayer shooter) {
        super(world, shooter);
        this.func_70239_b(DAMAGE);
        this.field_70251_a = PickupStatus.DISALLOWED;
    }

    public void setPowerLevel(int level) {
        this.powerLevel = level;
    }

    public void setArmorPierceLevel(int level) {
        this.armorPierceLevel = level;
    }

    @Override
    protected void func_184549_a(RayTraceResult result) {
        // Hit handling runs only on the server side.
        if (this.field_70170_p.field_72995_K) return;

        if (result.field_72308_g != null) {
            // A hit on the arrow's owner entity is ignored entirely, without damage or removal.
            if (result.field_72308_g == this.field_70250_c) {
                return;
            }

            // For example, power level 2 gives 30 × (1 + 0.4) = 42.
            float damage = DAMAGE * (1.0F + (0.2F * powerLevel));
            
            if (armorPierceLevel > 0) {
                // Armor pierce: boost the damage and bypass armor
                float postArmorDamage = damage / (1.0F - (0.15F * armorPierceLevel));
                
                // Damage is credited to the owner when it is a player; otherwise a plain "generic"
                // source is used.
                DamageSource src = (this.field_70250_c instanceof EntityPlayer) 
                        ? DamageSource.func_76365_a((EntityPlayer) this.field_70250_c) 
                        : new DamageSource("generic");
                src.func_76348_h();
                result.field_72308_g.func_70097_a(src, postArmorDamage);
            } else {
                // Standard damage
                DamageSource src = (this.field_70250_c instanceof EntityPlayer) 
                        ? DamageSource.func_76365_a((EntityPlayer) this.field_70250_c) 
                        : DamageSource.field_76377_j;
                
                result.field_72308_g.func_70097_a(src, damage);
            }

            // The arrow is removed only after damaging an entity, not on an owner hit.
            this.func_70106_y(); // Destroy arrow on hit
        } else {
            super.func_184549_a(result); // Block hit: stick as an arrow does
        }
    }

    /**
     * Returning an empty stack means picking up the arrow yields no item.
     */
    @Override
    protected ItemStack func_184550_j() {
        // No arrow item to pick up
        return ItemStack.field_190927_a;
    }
}
