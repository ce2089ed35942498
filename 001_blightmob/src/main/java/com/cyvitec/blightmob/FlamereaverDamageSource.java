package com.cyvitec.blightmob;

import net.minecraft.util.DamageSource;

/**
 * Armor-bypassing damage source used by the Flamereaver sweep hits and health drain.
 * FlamereaverHandler compares against this instance so sweep hits are not
 * processed again as new swings, and the drain is not doubled on the bearer.
 */
public class FlamereaverDamageSource extends DamageSource {

    /**
     * FlamereaverHandler compares sources by reference. Every sweep and drain hit must pass this
     * exact instance, not a new FlamereaverDamageSource.
     */
    public static final FlamereaverDamageSource BYPASS =
            (FlamereaverDamageSource) new FlamereaverDamageSource("flamereaver")
                    .func_76348_h();

    protected FlamereaverDamageSource(String damageTypeIn) {
        super(damageTypeIn);
    }
}
