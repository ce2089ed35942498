// Stand-in of Spartan Weaponry (1.12) for this project, written from the mod's calls.
package com.oblivioussp.spartanweaponry.item;
import net.minecraft.item.Item;
public class ItemThrowingWeapon extends Item {
    private final float thrownDamage;
    public ItemThrowingWeapon(float thrownDamage) { this.thrownDamage = thrownDamage; func_77625_d(1); }
    public float getThrownDamage() { return thrownDamage; }
}
