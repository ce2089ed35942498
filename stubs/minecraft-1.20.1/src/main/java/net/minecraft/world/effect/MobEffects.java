// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.effect;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.registries.ForgeRegistries;
public class MobEffects {
    public static final MobEffect f_19596_ = reg("speed", new MobEffect(MobEffectCategory.BENEFICIAL, 0x7CAFC6).m_19472_(Attributes.f_22279_, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final MobEffect f_19597_ = reg("slowness", new MobEffect(MobEffectCategory.HARMFUL, 0x5A6C81).m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final MobEffect f_19600_ = reg("strength", new MobEffect(MobEffectCategory.BENEFICIAL, 0xFFC700).m_19472_(Attributes.f_22281_, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 3.0, AttributeModifier.Operation.ADDITION));
    public static final MobEffect f_19602_ = reg("instant_damage", new MobEffect(MobEffectCategory.HARMFUL, 0xA9656A) {
        public boolean m_8093_() { return true; }
        // Always deals 6, doubled per level, as magic damage; in Minecraft this effect heals
        // undead mobs instead.
        public void m_6742_(LivingEntity e, int amp) { e.m_6469_(e.m_269291_().m_269425_(), 6 << amp); }
    });
    public static final MobEffect f_19605_ = reg("regeneration", new MobEffect(MobEffectCategory.BENEFICIAL, 0xCD5CAB) {
        public boolean m_6584_(int d, int amp) { int k = 50 >> amp; return k <= 0 || d % k == 0; }
        public void m_6742_(LivingEntity e, int amp) { if (e.m_21223_() < e.m_21233_()) e.m_5634_(1); }
    });
    public static final MobEffect f_19606_ = reg("resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 0x9146F0));
    public static final MobEffect f_19607_ = reg("fire_resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 0xFF9900));
    public static final MobEffect f_19609_ = reg("invisibility", new MobEffect(MobEffectCategory.BENEFICIAL, 0xF6F6F6));
    public static final MobEffect f_19610_ = reg("blindness", new MobEffect(MobEffectCategory.HARMFUL, 0x1F1F23));
    public static final MobEffect f_19614_ = reg("poison", new MobEffect(MobEffectCategory.HARMFUL, 0x87A363) {
        public boolean m_6584_(int d, int amp) { int k = 25 >> amp; return k <= 0 || d % k == 0; }
        public void m_6742_(LivingEntity e, int amp) { if (e.m_21223_() > 1) e.m_6469_(e.m_269291_().m_269425_(), 1); }
    });
    public static final MobEffect f_19615_ = reg("wither", new MobEffect(MobEffectCategory.HARMFUL, 0x736156) {
        public boolean m_6584_(int d, int amp) { int k = 40 >> amp; return k <= 0 || d % k == 0; }
        public void m_6742_(LivingEntity e, int amp) { e.m_6469_(e.m_269291_().source(DamageTypes.WITHER, null, null), 1); }
    });
    /**
     * A plain effect here: adding or removing it changes no absorption amount, whereas Minecraft
     * grants 4 per level.
     */
    public static final MobEffect f_19617_ = reg("absorption", new MobEffect(MobEffectCategory.BENEFICIAL, 0x2552A5));
    private static MobEffect reg(String id, MobEffect e) { ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation(id), e); return e; }
}
