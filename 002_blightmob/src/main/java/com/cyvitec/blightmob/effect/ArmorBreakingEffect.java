package com.cyvitec.blightmob.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Harmful effect with a grey colour. All of its behaviour lives outside this class.
 */
public class ArmorBreakingEffect extends MobEffect {

    public ArmorBreakingEffect() {
        // 0x5A5A5A is the packed RGB colour of the effect.
        super(MobEffectCategory.HARMFUL, 0x5A5A5A);
    }

    // A marker only: BlightHandler wears the armour down while it lasts.
    @Override
    public void m_6742_(LivingEntity entity, int amplifier) { }

    /**
     * Answers false for every duration and amplifier.
     */
    @Override
    public boolean m_6584_(int duration, int amplifier) { return false; }
}
