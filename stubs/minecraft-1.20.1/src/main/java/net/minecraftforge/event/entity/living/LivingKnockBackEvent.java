// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.event.entity.living;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;
@Cancelable
public class LivingKnockBackEvent extends LivingEvent {
    /**
     * There are no setters here, unlike Forge, so listeners cannot change the knockback.
     */
    private float strength; private double ratioX, ratioZ;
    public LivingKnockBackEvent(LivingEntity e, float strength, double ratioX, double ratioZ) { super(e); this.strength = strength; this.ratioX = ratioX; this.ratioZ = ratioZ; }
    public float getStrength() { return strength; }
    public double getRatioX() { return ratioX; }
    public double getRatioZ() { return ratioZ; }
}
