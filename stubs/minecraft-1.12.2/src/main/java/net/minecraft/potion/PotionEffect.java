// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.potion;
import net.minecraft.entity.EntityLivingBase;
public class PotionEffect {
    private final Potion potion; private int duration, amp; private final boolean ambient, particles;
    public PotionEffect(Potion p, int duration) { this(p, duration, 0); }
    public PotionEffect(Potion p, int duration, int amp) { this(p, duration, amp, false, true); }
    public PotionEffect(Potion p, int duration, int amp, boolean ambient, boolean particles) { potion = p; this.duration = duration; this.amp = amp; this.ambient = ambient; this.particles = particles; }
    public Potion func_188419_a() { return potion; }
    public int func_76459_b() { return duration; }
    public int func_76458_c() { return amp; }
    /**
     * Unlike Minecraft, the ambient and particle flags are never taken from the merged effect.
     */
    public void func_76452_a(PotionEffect o) { if (o.amp > amp) { amp = o.amp; duration = o.duration; } else if (o.amp == amp && duration < o.duration) duration = o.duration; }
    public boolean func_76455_a(EntityLivingBase e) {
        if (duration > 0) { if (potion.func_76397_a(duration, amp)) potion.func_76394_a(e, amp); --duration; }
        return duration > 0;
    }
    @Override public String toString() { return potion.getRegistryName() + " x" + (amp + 1) + " " + duration + "t"; }
}
