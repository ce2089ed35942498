package com.cyvitec.blightmob;

/**
 * Holds the damage type ID for the Enuma Elish damage.
 */
public class EnumaElishDamageSource {
    /** Damage type ID */
    public static final String DAMAGE_TYPE_ID = "enuma_elish";

    /**
     * DAMAGE_TYPE_ID is a bare path with no namespace. The class holds only this constant.
     */
    private EnumaElishDamageSource() {
        // Prevent instantiation
    }
}
