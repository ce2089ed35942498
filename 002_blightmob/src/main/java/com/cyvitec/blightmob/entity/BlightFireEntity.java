/*
 * Keeps a companion entity attached to a LivingEntity parent. The constructor that takes a parent
 * records the parent's id, its blight type from BlightDataCapability and its two size values in
 * synced accessors, then places the companion at the parent's coordinates. On each m_8119_ call
 * where the level's f_46443_ flag is false, the companion discards itself if getParent() yields no
 * parent or m_6084_ is false. Otherwise it copies any changed size and moves to the parent's
 * position. m_8097_ registers the accessor defaults, and m_7380_ and m_7378_ write and read the
 * same four values under fixed keys.
 */
package com.cyvitec.blightmob.entity;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Invisible companion entity that follows a living parent.
 * Mirrors the parent's size and blight type and removes itself
 * once the parent is gone or dead.
 */
public class BlightFireEntity extends Entity {

    /**
     * The parent is held as a numeric id rather than a reference, with -1 meaning none.
     * getParent() resolves that id against the current level on every call.
     */
    private static final EntityDataAccessor<Integer> PARENT_ID =
            SynchedEntityData.m_135353_(BlightFireEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<String> BLIGHT_TYPE =
            SynchedEntityData.m_135353_(BlightFireEntity.class, EntityDataSerializers.f_135030_);
    /**
     * Width and height mirror the parent's m_20205_ and m_20206_ values. Defaults of 0.6 and 1.8
     * stay in place until the parent constructor, m_8119_ or m_7378_ overwrites them.
     */
    private static final EntityDataAccessor<Float> PARENT_WIDTH =
            SynchedEntityData.m_135353_(BlightFireEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> PARENT_HEIGHT =
            SynchedEntityData.m_135353_(BlightFireEntity.class, EntityDataSerializers.f_135029_);

    private final boolean fireImmune;

    public BlightFireEntity(EntityType<? extends BlightFireEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
        this.fireImmune = true;
    }

    public BlightFireEntity(EntityType<? extends BlightFireEntity> type, Level level, LivingEntity parent) {
        this(type, level);
        this.f_19804_.m_135381_(PARENT_ID, parent.m_19879_());

        // When the parent has no blight data, the type falls back to the same empty string that
        // m_8097_ registers.
        IBlightData data = BlightDataCapability.get(parent);
        this.f_19804_.m_135381_(BLIGHT_TYPE, data != null ? data.getBlightType() : "");
        this.f_19804_.m_135381_(PARENT_WIDTH, parent.m_20205_());
        this.f_19804_.m_135381_(PARENT_HEIGHT, parent.m_20206_());

        this.m_6034_(parent.m_20185_(), parent.m_20186_(), parent.m_20189_());
    }

    // --- SynchedEntityData ---

    @Override
    protected void m_8097_() {
        // Registers every accessor with a default. The set calls elsewhere in this class write to
        // these entries.
        this.f_19804_.m_135372_(PARENT_ID, -1);
        this.f_19804_.m_135372_(BLIGHT_TYPE, "");
        this.f_19804_.m_135372_(PARENT_WIDTH, 0.6F);
        this.f_19804_.m_135372_(PARENT_HEIGHT, 1.8F);
    }

    // --- Getters ---

    public String getBlightType() {
        return this.f_19804_.m_135370_(BLIGHT_TYPE);
    }

    public float getParentWidth() {
        return this.f_19804_.m_135370_(PARENT_WIDTH);
    }

    public float getParentHeight() {
        return this.f_19804_.m_135370_(PARENT_HEIGHT);
    }

    // --- Parent Reference ---

    public LivingEntity getParent() {
        // A negative id, an id the level doesn't resolve, or an entity that isn't a LivingEntity
        // all give null. m_8119_ treats null as a missing parent and discards itself.
        int id = this.f_19804_.m_135370_(PARENT_ID);
        if (id < 0) return null;
        Entity entity = this.m_9236_().m_6815_(id);
        return entity instanceof LivingEntity living ? living : null;
    }

    // --- Tick: position follow only ---

    @Override
    public void m_8119_() {
        super.m_8119_();

        LivingEntity parent = getParent();

        // Follow logic runs only when f_46443_ is false. Otherwise the method just calls super and
        // getParent().
        if (!this.m_9236_().f_46443_) {
            if (parent == null || !parent.m_6084_()) {
                this.m_146870_();
                return;
            }

            // Writes only when the value differs, so an unchanged size leaves the synced entry
            // alone. For example, a parent growing from 0.6 to 1.2 wide is copied on the next
            // call.
            if (parent.m_20205_() != this.f_19804_.m_135370_(PARENT_WIDTH)) {
                this.f_19804_.m_135381_(PARENT_WIDTH, parent.m_20205_());
            }
            if (parent.m_20206_() != this.f_19804_.m_135370_(PARENT_HEIGHT)) {
                this.f_19804_.m_135381_(PARENT_HEIGHT, parent.m_20206_());
            }

            // The companion takes the parent's exact coordinates, with no offset.
            this.m_6034_(parent.m_20185_(), parent.m_20186_(), parent.m_20189_());
        }
    }

    // --- Physics / Interaction ---

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_7313_(Entity entity) {
        return true;
    }

    // --- NBT ---

    @Override
    public void m_7378_(CompoundTag tag) {
        // Restores the four keys that m_7380_ writes, replacing the m_8097_ defaults.
        this.f_19804_.m_135381_(BLIGHT_TYPE, tag.m_128461_("blightType"));
        this.f_19804_.m_135381_(PARENT_ID, tag.m_128451_("parentId"));
        this.f_19804_.m_135381_(PARENT_WIDTH, tag.m_128457_("parentWidth"));
        this.f_19804_.m_135381_(PARENT_HEIGHT, tag.m_128457_("parentHeight"));
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        tag.m_128359_("blightType", this.f_19804_.m_135370_(BLIGHT_TYPE));
        tag.m_128405_("parentId", this.f_19804_.m_135370_(PARENT_ID));
        tag.m_128350_("parentWidth", this.f_19804_.m_135370_(PARENT_WIDTH));
        tag.m_128350_("parentHeight", this.f_19804_.m_135370_(PARENT_HEIGHT));
    }

    @Override
    public boolean m_142391_() {
        return false;
    }
}
