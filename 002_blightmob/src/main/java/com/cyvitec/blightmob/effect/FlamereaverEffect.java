package com.cyvitec.blightmob.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Neutral effect with no behaviour of its own; both overrides ignore entity, duration and
 * amplifier.
 */
public class FlamereaverEffect extends MobEffect {

    public FlamereaverEffect() {
        super(MobEffectCategory.NEUTRAL, 0x8B008B);
    }

    // This effect does nothing per tick; it only provides the icon in the inventory.
    @Override
    public void m_6742_(LivingEntity entity, int amplifier) { }

    @Override
    public boolean m_6584_(int duration, int amplifier) { return false; }
}
