/*
 * Runs a short-lived mob. On each m_8119_ call with f_46443_ false, it finds the closest living
 * entity in an 8.0-inflated box that is not itself, its owner or another clone. It paths toward
 * that target at 1.5, and once within 2.5 it deals its stored DAMAGE and removes itself with a
 * particle burst. If it never closes in, it removes itself the same way after 60 counted calls.
 * The owner is kept by UUID and looked up each call through ServerLevel.m_46003_. Owner and damage
 * persist in NBT, but lifetime and hasAttacked do not.
 */
package com.cyvitec.blightmob.entity;

import java.util.Comparator;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Short-lived clone.
 * Rushes the nearest living entity other than its owner, strikes once,
 * then despawns with a particle burst.
 */
public class ShadowCloneEntity extends PathfinderMob {

    private static final EntityDataAccessor<Float> DAMAGE =
            SynchedEntityData.m_135353_(ShadowCloneEntity.class, EntityDataSerializers.f_135029_);

    /**
     * Stays null until setOwner or a saved ownerUUID supplies it. While null, no entity is
     * excluded as the owner.
     */
    private UUID ownerUUID = null;
    /**
     * Counts only calls that pass the f_46443_ check. Because it isn't saved, a reloaded clone
     * starts its 60-call window over.
     */
    private int lifetime = 0;
    private boolean hasAttacked = false;

    public ShadowCloneEntity(EntityType<? extends ShadowCloneEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = false;
        this.m_20331_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.40D)
                .m_22268_(Attributes.f_22281_, 1.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // A default of 0 means a clone whose damage is never set still reaches its target and
        // despawns, but deals nothing.
        this.f_19804_.m_135372_(DAMAGE, 0f);
    }

    public void setOwner(UUID uuid) { this.ownerUUID = uuid; }
    public void setDamage(float dmg) { this.f_19804_.m_135381_(DAMAGE, dmg); }
    public float getDamage() { return this.f_19804_.m_135370_(DAMAGE); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) return;

        lifetime++;

        // Gives null when no UUID is set, the level isn't a ServerLevel, or m_46003_ finds no
        // match.
        LivingEntity owner = ownerUUID != null && this.m_9236_() instanceof ServerLevel sl
                ? sl.m_46003_(ownerUUID) : null;

        // Chase nearest living entity (exclude self, owner and other clones)
        if (!hasAttacked) {
            // The candidate with the smallest m_20280_ to this clone wins. For example, with
            // candidates at distances 3 and 5, the one at 3 is chased.
            LivingEntity target = this.m_9236_().m_45976_(
                            LivingEntity.class,
                            this.m_20191_().m_82400_(8.0))
                    .stream()
                    .filter(e -> e != this && e != owner && e.m_6084_()
                            && !(e instanceof ShadowCloneEntity))
                    .min(Comparator.comparingDouble(e -> this.m_20280_(e)))
                    .orElse(null);

            if (target != null) {
                this.m_21573_().m_5624_(target, 1.5D);
                // Strike range is 2.5 by m_20270_. The clone removes itself right after, so it
                // strikes at most once.
                if (this.m_20270_(target) <= 2.5f) {
                    float dmg = getDamage();
                    if (dmg > 0f) {
                        target.m_6469_(this.m_269291_().m_269333_(this), dmg);
                    }
                    hasAttacked = true;
                    despawnWithSmoke();
                    return;
                }
            }
        }

        // ~3 seconds default lifetime
        if (lifetime >= 60) {
            // Reached on the 60th counted call if no strike came first.
            despawnWithSmoke();
        }
    }

    private void despawnWithSmoke() {
        // Particles appear only in a ServerLevel, but removal happens either way.
        if (this.m_9236_() instanceof ServerLevel sl) {
            // Particle burst on despawn
            sl.m_8767_(ParticleTypes.f_123755_,
                    this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(),
                    15, 0.3, 0.5, 0.3, 0.05);
        }
        this.m_146870_();
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // Equip the Dawnmaker item if it is registered
        try {
            // If the item id isn't registered or the lookup throws, the clone keeps its default
            // hand and behaves the same otherwise.
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("customblight", "dawnmaker"));
            if (item != null) {
                this.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
            }
        } catch (Exception ignored) {}
    }

    @Override public boolean m_6087_() { return false; }
    @Override public boolean m_7313_(Entity entity) { return true; }
    @Override public boolean m_142391_() { return false; }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // The owner is restored only when the key is present, which matches m_7380_ writing it
        // only when non-null.
        if (tag.m_128403_("ownerUUID")) ownerUUID = tag.m_128342_("ownerUUID");
        this.f_19804_.m_135381_(DAMAGE, tag.m_128457_("cloneDamage"));
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (ownerUUID != null) tag.m_128362_("ownerUUID", ownerUUID);
        tag.m_128350_("cloneDamage", getDamage());
    }
}
