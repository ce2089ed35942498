// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.effect;
public class MobEffectInstance {
    private final MobEffect effect; private int duration; private final int amplifier; private final boolean ambient, visible;
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.visible = visible; }
    public MobEffect m_19544_() { return effect; }
    public int m_19557_() { return duration; }
    public int m_19564_() { return amplifier; }
    /**
     * A duration of -1 ends at once here, whereas Minecraft treats it as infinite and keeps
     * ticking it.
     */
    public boolean tick(net.minecraft.world.entity.LivingEntity e) {
        if (duration > 0) { if (effect.m_6584_(duration, amplifier)) effect.m_6742_(e, amplifier); duration--; }
        return duration > 0;
    }
    public String toString() { return net.minecraftforge.registries.ForgeRegistries.MOB_EFFECTS.getKey(effect) + " x" + (amplifier + 1) + ", Duration: " + duration; }
}
