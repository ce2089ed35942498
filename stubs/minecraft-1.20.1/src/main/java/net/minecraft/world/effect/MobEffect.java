// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.effect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.*;
import java.util.*;
public class MobEffect {
    private final MobEffectCategory category; private final int color;
    private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();
    protected MobEffect(MobEffectCategory category, int color) { this.category = category; this.color = color; }
    public boolean m_8093_() { return false; }
    public void m_6742_(LivingEntity entity, int amplifier) {}
    public boolean m_6584_(int duration, int amplifier) { return false; }
    public MobEffect m_19472_(Attribute a, String uuid, double amount, AttributeModifier.Operation op) { modifiers.put(a, new AttributeModifier(UUID.fromString(uuid), "effect", amount, op)); return this; }
    public void addModifiers(LivingEntity e, int amp) {
        modifiers.forEach((a, m) -> { AttributeInstance i = e.m_21051_(a); if (i != null) { i.m_22120_(m.m_22209_()); i.m_22118_(new AttributeModifier(m.m_22209_(), "effect", m.m_22218_() * (amp + 1), m.m_22217_())); } });
    }
    public void removeModifiers(LivingEntity e) { modifiers.forEach((a, m) -> { AttributeInstance i = e.m_21051_(a); if (i != null) i.m_22120_(m.m_22209_()); }); }
}
