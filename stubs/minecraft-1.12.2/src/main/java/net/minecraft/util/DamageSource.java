// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.util;
import net.minecraft.entity.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.world.Explosion;
public class DamageSource {
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
    public static final DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
    public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_76359_i();
    public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h().func_82726_p();
    public static final DamageSource field_82727_n = new DamageSource("wither").func_76348_h();
    public String field_76373_n;
    private boolean unblockable, creative, fire, magic, absolute, projectile, explosion;
    public DamageSource(String type) { field_76373_n = type; }
    public static DamageSource func_76358_a(EntityLivingBase mob) { return new EntityDamageSource("mob", mob); }
    public static DamageSource func_76365_a(EntityPlayer player) { return new EntityDamageSource("player", player); }
    public static DamageSource func_76353_a(EntityArrow arrow, Entity shooter) { return new EntityDamageSourceIndirect("arrow", arrow, shooter).func_76349_b(); }
    public static DamageSource func_76362_a(Entity fireball, Entity shooter) { return (shooter == null ? new EntityDamageSourceIndirect("onFire", fireball, fireball) : new EntityDamageSourceIndirect("fireball", fireball, shooter)).func_76361_j().func_76349_b(); }
    /**
     * Unlike Minecraft, explosion damage is not marked as scaled by difficulty.
     */
    public static DamageSource func_94539_a(Explosion e) { EntityLivingBase by = e == null ? null : e.func_94613_c(); return (by != null ? new EntityDamageSource("explosion.player", by) : new DamageSource("explosion")).func_94540_d(); }
    public String func_76355_l() { return field_76373_n; }
    public Entity func_76346_g() { return null; }
    public Entity func_76364_f() { return func_76346_g(); }
    public DamageSource func_76348_h() { unblockable = true; return this; }
    public DamageSource func_76359_i() { creative = true; return this; }
    public DamageSource func_76361_j() { fire = true; return this; }
    public DamageSource func_82726_p() { magic = true; return this; }
    public DamageSource func_76349_b() { projectile = true; return this; }
    public DamageSource func_94540_d() { explosion = true; return this; }
    public boolean func_76363_c() { return unblockable; }
    public boolean func_76357_e() { return creative; }
    public boolean func_76347_k() { return fire; }
    /**
     * Nothing here sets this flag, so it is always false, while Minecraft can mark a source
     * absolute.
     */
    public boolean func_151517_h() { return absolute; }
}
