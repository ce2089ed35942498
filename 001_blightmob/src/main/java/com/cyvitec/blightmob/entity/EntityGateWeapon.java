/*
 * Thrown weapon that can never be picked up, caught or dropped as an item. Each tick, after the
 * superclass update, it counts consecutive ticks with field_70254_i set and removes itself once 60
 * are reached.
 */
package com.cyvitec.blightmob.entity;

import com.oblivioussp.spartanweaponry.entity.projectile.EntityThrownWeapon;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.world.World;

/**
 * 征讨投掷武器 (Wrath Throwing Weapon) 实体
 * 这是对 {@link EntityThrownWeapon} 的衍生，用于覆盖其拾取行为。
 * 禁止拾取，并且在地面上停留 3 秒后自动销毁。
 */
public class EntityGateWeapon extends EntityThrownWeapon {

    /**
     * At 20 ticks per second, 60 ticks is 3 seconds.
     */
    private static final int GROUND_LINGER_TICKS = 60; // 3 seconds

    private int groundTimer = 0;

    public EntityGateWeapon(World world) {
        super(world);
        this.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
    }

    public EntityGateWeapon(World world, EntityPlayer shooter) {
        super(world, shooter);
        this.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
    }

    @Override
    public void func_70071_h_() {
        // The superclass tick runs first, so the flag checked below reflects this tick's movement.
        super.func_70071_h_();

        if (this.field_70254_i) {
            this.groundTimer++;
            if (this.groundTimer >= GROUND_LINGER_TICKS) {
                this.func_70106_y();
            }
        } else {
            // Any tick without the flag restarts the count. For example, a weapon dislodged after
            // 40 ticks must stay another full 60 before it is removed.
            this.groundTimer = 0;
        }
    }

    @Override
    public void func_70100_b_(EntityPlayer entityIn) {
        // No pickup on collision
    }

    /**
     * Always reports that no catch happened.
     */
    protected boolean attemptCatch(EntityPlayer player) {
        return false;
    }

    protected void dropAsItem() {
        // Never drop as an item
    }
}
