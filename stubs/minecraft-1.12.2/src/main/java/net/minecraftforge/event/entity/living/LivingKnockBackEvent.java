// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.event.entity.living;
import net.minecraft.entity.*;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
@Cancelable
public class LivingKnockBackEvent extends LivingEvent {
    /**
     * Forge has setters for the attacker, strength and both ratios; here all four are read-only.
     */
    private final Entity attacker; private float strength; private double ratioX, ratioZ;
    public LivingKnockBackEvent(EntityLivingBase t, Entity a, float s, double x, double z) { super(t); attacker = a; strength = s; ratioX = x; ratioZ = z; }
    public Entity getAttacker() { return attacker; }
    public float getStrength() { return strength; }
    public double getRatioX() { return ratioX; }
    public double getRatioZ() { return ratioZ; }
}
