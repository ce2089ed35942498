package com.cyvitec.blightmob;

/**
 * Shared constants for Flamereaver damage.
 */
public class FlamereaverDamageSource {

    public static final String DAMAGE_TYPE_ID = "flamereaver";

    // Set while sweep or drain damage is being dealt, so the hurt handler does not re-trigger on it
    public static final ThreadLocal<Boolean> IN_SWEEP = ThreadLocal.withInitial(() -> false);

    /**
     * Static holder only. Every IN_SWEEP.set(true) in the handler is paired with set(false) in a
     * finally on the same thread.
     */
    private FlamereaverDamageSource() {}
}
