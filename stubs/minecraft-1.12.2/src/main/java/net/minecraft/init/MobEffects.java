// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.init;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.potion.Potion;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
/**
 * Instant health and damage are marked instant by the stub-only call standInInstant, where
 * Minecraft uses its own PotionHealth class.
 */
public class MobEffects {
    public static final Potion field_76424_c = reg("speed", new Potion(false, 8171462) { }.func_111184_a(SharedMonsterAttributes.field_111263_d, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2, 2));
    public static final Potion field_76421_d = reg("slowness", new Potion(true, 5926017) { }.func_111184_a(SharedMonsterAttributes.field_111263_d, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15, 2));
    public static final Potion field_76420_g = reg("strength", new Potion(false, 9643043) { }.func_111184_a(SharedMonsterAttributes.field_111264_e, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 3.0, 0));
    public static final Potion field_76432_h = reg("instant_health", new Potion(false, 16262179) { }.standInInstant());
    public static final Potion field_76433_i = reg("instant_damage", new Potion(true, 4393481) { }.standInInstant());
    public static final Potion field_76428_l = reg("regeneration", new Potion(false, 13458603) { });
    public static final Potion field_76429_m = reg("resistance", new Potion(false, 10044730) { });
    public static final Potion field_76426_n = reg("fire_resistance", new Potion(false, 14981690) { });
    public static final Potion field_76441_p = reg("invisibility", new Potion(false, 8356754) { });
    public static final Potion field_76440_q = reg("blindness", new Potion(true, 2039587) { });
    public static final Potion field_76436_u = reg("poison", new Potion(true, 5149489) { });
    public static final Potion field_82731_v = reg("wither", new Potion(true, 3484199) { });
    public static final Potion field_76444_x = reg("absorption", new Potion(false, 2445989) { });
    private static Potion reg(String n, Potion p) { ForgeRegistries.POTIONS.register(p.func_76390_b("effect." + n).setRegistryName("minecraft", n)); return p; }
}
