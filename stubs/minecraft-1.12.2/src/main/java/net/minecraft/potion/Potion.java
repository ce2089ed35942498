// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.potion;
import java.util.*;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.*;
import net.minecraft.init.MobEffects;
import net.minecraft.util.*;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;
public class Potion extends IForgeRegistryEntry.Impl<Potion> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final RegistryNamespaced<ResourceLocation, Potion> field_188414_b = (RegistryNamespaced) ForgeRegistries.POTIONS;
    private final boolean bad; private final int color; private String name = ""; private boolean beneficial, instant;
    private final Map<IAttribute, AttributeModifier> modifiers = new LinkedHashMap<>();
    protected Potion(boolean isBad, int color) { bad = isBad; this.color = color; }
    public static Potion func_180142_b(String name) { return field_188414_b.func_82594_a(new ResourceLocation(name)); }
    public Potion func_76390_b(String n) { name = n; return this; }
    public Potion standInInstant() { instant = true; return this; }
    public boolean func_76403_b() { return instant; }
    public void renderHUDEffect(int x, int y, PotionEffect effect, net.minecraft.client.Minecraft mc, float alpha) { }
    public Potion func_111184_a(IAttribute a, String uuid, double amount, int op) { modifiers.put(a, new AttributeModifier(UUID.fromString(uuid), name, amount, op)); return this; }
    public void func_111185_a(EntityLivingBase e, AbstractAttributeMap map, int amp) {
        modifiers.forEach((a, m) -> { IAttributeInstance i = map.func_111151_a(a); if (i != null) { i.func_111124_b(m); i.func_111121_a(new AttributeModifier(m.func_111167_a(), name + " " + amp, m.func_111164_d() * (amp + 1), m.func_111169_c())); } });
        if (this == MobEffects.field_76444_x) e.func_110149_m(e.func_110139_bj() + 4 * (amp + 1));
    }
    public void func_111187_a(EntityLivingBase e, AbstractAttributeMap map, int amp) {
        modifiers.forEach((a, m) -> { IAttributeInstance i = map.func_111151_a(a); if (i != null) i.func_111124_b(m); });
        if (this == MobEffects.field_76444_x) e.func_110149_m(e.func_110139_bj() - 4 * (amp + 1));
    }
    /**
     * Hunger falls to the final branch and is never ready, unlike Minecraft, where it is ready
     * every tick.
     */
    public boolean func_76397_a(int duration, int amp) {
        int k;
        if (this == MobEffects.field_76428_l) k = 50 >> amp;
        else if (this == MobEffects.field_76436_u) k = 25 >> amp;
        else if (this == MobEffects.field_82731_v) k = 40 >> amp;
        else return instant && duration >= 1;
        return k <= 0 || duration % k == 0;
    }
    /**
     * Unlike Minecraft, undead entities are not inverted, so instant health heals them and instant
     * damage hurts them, and hunger has no effect.
     */
    public void func_76394_a(EntityLivingBase e, int amp) {
        if (this == MobEffects.field_76428_l) e.func_70691_i(1.0F);
        else if (this == MobEffects.field_76436_u) { if (e.func_110143_aJ() > 1.0F) e.func_70097_a(DamageSource.field_76376_m, 1.0F); }
        else if (this == MobEffects.field_82731_v) e.func_70097_a(DamageSource.field_82727_n, 1.0F);
        else if (this == MobEffects.field_76432_h) e.func_70691_i(Math.max(4 << amp, 0));
        else if (this == MobEffects.field_76433_i) e.func_70097_a(DamageSource.field_76376_m, 6 << amp);
    }
    @Override public String toString() { return String.valueOf(getRegistryName()); }
}
