// Stand-in of RLCombat for this project, written from the mod's calls.
package bettercombat.mod.client.animation.util;

public class CustomWeapon {
    public enum SoundType { BLUNT }
    public enum WeaponProperty { ONEHAND }
    final AnimationEnum attackAnimation;
    public CustomWeapon(AnimationEnum attack, AnimationEnum mining, SoundType sound, WeaponProperty property, int cooldown) {
        this.attackAnimation = attack;
    }
    public AnimationEnum getAttackAnimation() { return attackAnimation; }
}
