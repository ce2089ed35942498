// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.event.entity.living;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.HasResult;
public class MobEffectEvent extends LivingEvent {
    protected final MobEffectInstance effectInstance;
    MobEffectEvent(LivingEntity e, MobEffectInstance i) { super(e); effectInstance = i; }
    public MobEffectInstance getEffectInstance() { return effectInstance; }
    @HasResult public static class Applicable extends MobEffectEvent { public Applicable(LivingEntity e, MobEffectInstance i) { super(e, i); } }
    public static class Added extends MobEffectEvent {
        /**
         * There is no getOldEffectInstance() here, unlike Forge, so the previous effect cannot be
         * read.
         */
        private final MobEffectInstance old;
        public Added(LivingEntity e, MobEffectInstance old, MobEffectInstance i) { super(e, i); this.old = old; }
    }
}
