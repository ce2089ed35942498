// Stand-in of RLCombat for this project, written from the mod's calls.
package bettercombat.mod.client.handler;

import bettercombat.mod.client.animation.util.AnimationEnum;
import bettercombat.mod.client.animation.util.CustomWeapon;

public class BetterCombatHand {
    public static int maximumCooldownTicks = 10;
    public int attackCooldown;
    boolean firstRaise;
    float swingProgressFloat, prevSwingProgressFloat;
    int swingProgressInt;
    private CustomWeapon weapon;
    public boolean hasCustomWeapon() { return weapon != null; }
    public AnimationEnum getAttackAnimationEnum() { return weapon == null ? null : weapon.getAttackAnimation(); }
    public void setBetterCombatWeapon(CustomWeapon weapon, int attackCooldown) { this.weapon = weapon; this.attackCooldown = attackCooldown; }
}
