package com.cyvitec.blightmob.entity;

import com.oblivioussp.spartanweaponry.entity.projectile.ThrowingWeaponEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

/**
 * Thrown-weapon projectile for the Gate Key items.
 *
 * Extends SpartanWeaponry's ThrowingWeaponEntity with these differences:
 *  1. The weapon is removed 60 ticks after landing.
 *  2. It cannot be picked up or caught.
 *  3. No post-hit effects are applied to the target.
 */
public class GateWeaponEntity extends ThrowingWeaponEntity {

    /** Ticks the weapon lingers on the ground before auto-removal. */
    private static final int GROUND_LINGER_TICKS = 60;

    private int groundTimer = 0;

    // ── Entity constructors ───────────────────────────────────────────────────

    public GateWeaponEntity(EntityType<? extends GateWeaponEntity> type, Level level) {
        super(type, level);
        this.f_36705_ = AbstractArrow.Pickup.DISALLOWED; // cannot be picked up
    }

    public GateWeaponEntity(EntityType<? extends GateWeaponEntity> type,
                            LivingEntity shooter, Level level) {
        super(type, shooter, level);
        this.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
    }

    // ── Tick: ground despawn only ─────────────────────────────────────────────

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Counts only while f_36703_ is true and resets to 0 whenever it is false. A weapon that
        // leaves the ground starts its 60-tick count over.
        if (this.f_36703_) {
            groundTimer++;
            if (groundTimer >= GROUND_LINGER_TICKS) {
                // Removal happens once the count reaches 60. groundTimer is saved, so after a
                // reload the count continues instead of restarting.
                this.m_146870_();
            }
        } else {
            groundTimer = 0;
        }
    }

    // ── Disabled Interactions ─────────────────────────────────────────────────

    /** Do nothing when a player touches the weapon — no pickup. */
    @Override
    public void m_6123_(Player player) {}

    /** Catching is disabled. */
    protected boolean attemptCatch(Player player) {
        return false;
    }

    /** No post-hit effects on the target. */
    @Override
    protected void m_7761_(LivingEntity living) {}

    // ── NBT ──────────────────────────────────────────────────────────────────

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        groundTimer = tag.m_128451_("groundTimer");
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("groundTimer", groundTimer);
    }
}
