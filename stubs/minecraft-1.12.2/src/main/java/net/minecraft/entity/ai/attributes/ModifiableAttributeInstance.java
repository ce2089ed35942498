// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity.ai.attributes;
import java.util.*;
public class ModifiableAttributeInstance implements IAttributeInstance {
    private final IAttribute attr; private double base; private final Map<UUID, AttributeModifier> mods = new LinkedHashMap<>();
    public ModifiableAttributeInstance(IAttribute a) { attr = a; base = a.func_111110_b(); }
    @Override public IAttribute func_111123_a() { return attr; }
    @Override public double func_111125_b() { return base; }
    @Override public void func_111128_a(double b) { base = b; }
    @Override public AttributeModifier func_111127_a(UUID id) { return mods.get(id); }
    @Override public void func_111121_a(AttributeModifier m) { if (mods.containsKey(m.func_111167_a())) throw new IllegalArgumentException("Modifier is already applied on this attribute!"); mods.put(m.func_111167_a(), m); }
    @Override public void func_111124_b(AttributeModifier m) { mods.remove(m.func_111167_a()); }
    @Override public void func_188479_b(UUID id) { mods.remove(id); }
    @Override public Collection<AttributeModifier> func_111122_c() { return Collections.unmodifiableCollection(mods.values()); }
    /**
     * Recomputed on every call; Minecraft caches the value until the base or a modifier changes.
     */
    @Override public double func_111126_e() {
        double v = base;
        for (AttributeModifier m : mods.values()) if (m.func_111169_c() == 0) v += m.func_111164_d();
        double r = v;
        for (AttributeModifier m : mods.values()) if (m.func_111169_c() == 1) r += v * m.func_111164_d();
        for (AttributeModifier m : mods.values()) if (m.func_111169_c() == 2) r *= 1.0 + m.func_111164_d();
        return attr.func_111109_a(r);
    }
}
