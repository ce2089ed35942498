/*
 * Defines an arrow that can't be picked up and computes its own hit damage: a flat 30, plus 2 per
 * noMercyLevel, plus an enchantment bonus from the shooter's main-hand GateKeyItem against the
 * target's mob type. After a successful hit it applies fire, knockback and an arthropod-only
 * effect scaled by that stack's enchantment levels, then discards itself. Block hits and m_6901_
 * also discard it. The two setters configure the extra damage and whether a fixed alternate damage
 * source replaces the shooter-based one, and both values persist in NBT. The Gate Key stack is
 * read when the hit happens, so switching held items changes the result.
 */
package com.cyvitec.blightmob.entity;

import com.cyvitec.blightmob.GateKeyItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * Arrow shot through the Gate Key.
 * Applies the enchantments of the Gate Key held by the shooter on hit.
 */
public class GateArrowEntity extends AbstractArrow {

    /**
     * m_5790_ builds its damage from this constant directly, adding the bonuses on top.
     */
    private static final float BASE_DAMAGE = 30.0F;

    private int noMercyLevel = 0;
    private boolean trueNoblePhantasms = false;

    public GateArrowEntity(EntityType<? extends GateArrowEntity> type, Level level) {
        super(type, level);
        this.m_36781_(BASE_DAMAGE);
        this.f_36705_ = Pickup.DISALLOWED;
    }

    public GateArrowEntity(EntityType<? extends GateArrowEntity> type, Level level, Player shooter) {
        super(type, shooter, level);
        this.m_36781_(BASE_DAMAGE);
        this.f_36705_ = Pickup.DISALLOWED;
    }

    public void setNoMercyLevel(int level) {
        this.noMercyLevel = level;
    }

    public void setTrueNoblePhantasms(boolean value) {
        this.trueNoblePhantasms = value;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // Hit handling runs only when f_46443_ is false.
        if (this.m_9236_().f_46443_) return;

        Entity target = result.m_82443_();
        // A hit on the m_19749_ entity returns early, so in that case the arrow is neither
        // damaging anything nor discarded here.
        if (target == this.m_19749_()) return;

        // Calculate damage with enchantments
        float damage = BASE_DAMAGE + 2.0f * noMercyLevel;

        // For example, noMercyLevel 3 gives 30 + 6 = 36 before the enchantment bonus. The bonus is
        // added only when getGateStack() is non-empty and the target is a LivingEntity.
        ItemStack gateStack = getGateStack();
        if (!gateStack.m_41619_() && target instanceof LivingEntity livingTarget) {
            damage += EnchantmentHelper.m_44833_(gateStack, livingTarget.m_6336_());
        }

        // Create damage source
        var damageSources = this.m_9236_().m_269111_();
        DamageSource source;
        if (this.m_19749_() instanceof Player shooter) {
            source = damageSources.m_269075_(shooter);
        } else {
            source = damageSources.m_269264_();
        }

        // When set, this source replaces whichever source was chosen above, so the shooter-based
        // source is dropped.
        if (trueNoblePhantasms) {
            source = damageSources.m_269425_();
        }

        // The follow-up effects run only when m_6469_ returns true.
        boolean hit = target.m_6469_(source, damage);

        if (hit && !gateStack.m_41619_() && target instanceof LivingEntity living) {
            // Fire Aspect
            int fireLevel = EnchantmentHelper.m_44843_(Enchantments.f_44981_, gateStack);
            if (fireLevel > 0) {
                // Burn duration is 4 per Fire Aspect level, so level 2 gives 8.
                living.m_20254_(fireLevel * 4);
            }

            // Knockback
            int kbLevel = EnchantmentHelper.m_44843_(Enchantments.f_44980_, gateStack);
            if (kbLevel > 0) {
                // The push follows the arrow's m_146908_ angle: 0.5 horizontal per level plus a
                // fixed 0.1 upward. Level 2 at angle 0 gives (0, 0.1, 1.0).
                double yawRad = Math.toRadians(this.m_146908_());
                living.m_5997_(Math.sin(yawRad) * kbLevel * 0.5, 0.1, Math.cos(yawRad) * kbLevel * 0.5);
            }

            // Bane of Arthropods
            int baneLevel = EnchantmentHelper.m_44843_(Enchantments.f_44979_, gateStack);
            if (baneLevel > 0 && living.m_6336_() == MobType.f_21642_) {
                // Duration is 20 plus a random m_188503_(50) value, with amplifier 3. It is
                // applied only to targets whose mob type is f_21642_.
                living.m_7292_(new MobEffectInstance(MobEffects.f_19597_,
                        20 + this.f_19796_.m_188503_(50), 3));
            }
        }

        // Reached after every hit on an entity other than the m_19749_ one, whether or not damage
        // landed.
        this.m_146870_();
    }

    private ItemStack getGateStack() {
        // Returns the empty stack unless the m_19749_ entity is a Player whose m_21205_ item is a
        // GateKeyItem.
        if (this.m_19749_() instanceof Player player) {
            ItemStack held = player.m_21205_();
            if (held.m_41720_() instanceof GateKeyItem) {
                return held;
            }
        }
        return ItemStack.f_41583_;
    }

    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        super.m_8060_(hitResult);
        // A block hit runs the base handling first and then removes the arrow, so it never stays
        // stuck.
        this.m_146870_();
    }

    @Override
    protected void m_6901_() {
        this.m_146870_();
    }

    @Override
    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        noMercyLevel = tag.m_128451_("noMercyLevel");
        trueNoblePhantasms = tag.m_128471_("trueNoblePhantasms");
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("noMercyLevel", noMercyLevel);
        tag.m_128379_("trueNoblePhantasms", trueNoblePhantasms);
    }
}
