// Stand-in of PotionCore for this project, written from the mod's calls.
package com.tmtravlr.potioncore;
import net.minecraft.potion.Potion;
public class PotionCorePotion extends Potion {
    public PotionCorePotion(boolean bad, int color, String name) { super(bad, color); func_76390_b("potioncore." + name); }
}
