/*
 * Moves a wave entity in a straight line along a fixed unit direction. spawn() turns a yaw and
 * pitch in degrees into that direction and stores it, together with the wave type, in synced
 * accessors. It then places the wave 1.0 above the player and adds it to the level. Each m_8119_
 * call with the level's f_46443_ flag false advances the position by the direction times a speed
 * chosen by type. The wave discards itself once f_19797_ reaches LIFESPAN. m_7380_ and m_7378_
 * persist the type and direction under fixed keys.
 */
package com.cyvitec.blightmob.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EnumaWaveEntity extends Entity {

    private static final EntityDataAccessor<Integer> WAVE_TYPE =
            SynchedEntityData.m_135353_(EnumaWaveEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> DIR_X =
            SynchedEntityData.m_135353_(EnumaWaveEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> DIR_Y =
            SynchedEntityData.m_135353_(EnumaWaveEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> DIR_Z =
            SynchedEntityData.m_135353_(EnumaWaveEntity.class, EntityDataSerializers.f_135029_);

    /**
     * Type 1 moves 0.8 per call and any other type moves 0.5. For example, over 30 calls a type 1
     * wave covers 24 units and a type 2 wave covers 15.
     */
    public static final float SPEED_TYPE1 = 0.8F;
    public static final float SPEED_TYPE2 = 0.5F;
    public static final int LIFESPAN = 30; // ticks

    public EnumaWaveEntity(EntityType<? extends EnumaWaveEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
        this.f_19811_ = true;
    }

    @Override
    protected void m_8097_() {
        // The defaults give type 1 heading along +Z, so a wave created without spawn() still
        // moves.
        this.f_19804_.m_135372_(WAVE_TYPE, 1);
        this.f_19804_.m_135372_(DIR_X, 0.0F);
        this.f_19804_.m_135372_(DIR_Y, 0.0F);
        this.f_19804_.m_135372_(DIR_Z, 1.0F);
    }

    public int getWaveType() { return this.f_19804_.m_135370_(WAVE_TYPE); }
    public float getDirX() { return this.f_19804_.m_135370_(DIR_X); }
    public float getDirY() { return this.f_19804_.m_135370_(DIR_Y); }
    public float getDirZ() { return this.f_19804_.m_135370_(DIR_Z); }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (!this.m_9236_().f_46443_) {
            // The age is checked before moving, so the wave is discarded on the first call where
            // f_19797_ is at least 30, without moving on that call.
            if (this.f_19797_ >= LIFESPAN) {
                this.m_146870_();
                return;
            }

            // Any type value other than 1 falls through to SPEED_TYPE2, including 0 and negative
            // values.
            float speed = getWaveType() == 1 ? SPEED_TYPE1 : SPEED_TYPE2;
            double nx = this.m_20185_() + getDirX() * speed;
            double ny = this.m_20186_() + getDirY() * speed;
            double nz = this.m_20189_() + getDirZ() * speed;

            this.m_6034_(nx, ny, nz);
        }
    }

    @Override
    public boolean m_6087_() { return false; }

    @Override
    public boolean m_7313_(Entity entity) { return true; }

    public static EnumaWaveEntity spawn(EntityType<? extends EnumaWaveEntity> type,
                                         Level level, Player player,
                                         int waveType, float yaw, float pitch) {
        // Returns null when the level's f_46443_ flag is set, so callers must handle a null
        // result.
        if (level.f_46443_) return null;

        float yawRad = (float) Math.toRadians(yaw);
        float pitchRad = (float) Math.toRadians(pitch);
        // Yaw 0 with pitch 0 gives (0, 0, 1), yaw 90 gives (-1, 0, 0), and pitch 90 gives (0, -1,
        // 0), so positive pitch points down. The squared components always sum to 1, so speed
        // alone sets the distance moved per call.
        float dirX = (float) (-Math.sin(yawRad) * Math.cos(pitchRad));
        float dirY = (float) (-Math.sin(pitchRad));
        float dirZ = (float) (Math.cos(yawRad) * Math.cos(pitchRad));

        EnumaWaveEntity wave = new EnumaWaveEntity(type, level);
        wave.f_19804_.m_135381_(WAVE_TYPE, waveType);
        wave.f_19804_.m_135381_(DIR_X, dirX);
        wave.f_19804_.m_135381_(DIR_Y, dirY);
        wave.f_19804_.m_135381_(DIR_Z, dirZ);
        // Starts at the player's x and z, 1.0 above the player's y.
        wave.m_6034_(player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_());

        level.m_7967_(wave);
        return wave;
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        this.f_19804_.m_135381_(WAVE_TYPE, tag.m_128451_("waveType"));
        this.f_19804_.m_135381_(DIR_X, tag.m_128457_("dirX"));
        this.f_19804_.m_135381_(DIR_Y, tag.m_128457_("dirY"));
        this.f_19804_.m_135381_(DIR_Z, tag.m_128457_("dirZ"));
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        tag.m_128405_("waveType", this.f_19804_.m_135370_(WAVE_TYPE));
        tag.m_128350_("dirX", this.f_19804_.m_135370_(DIR_X));
        tag.m_128350_("dirY", this.f_19804_.m_135370_(DIR_Y));
        tag.m_128350_("dirZ", this.f_19804_.m_135370_(DIR_Z));
    }

    @Override
    public boolean m_142391_() { return false; }
}
