// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity.player;
import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.enchantment.*;
import net.minecraft.entity.*;
import net.minecraft.entity.ai.attributes.*;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.*;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
public abstract class EntityPlayer extends EntityLivingBase {
    public static final IAttribute REACH_DISTANCE = new RangedAttribute(null, "generic.reachDistance", 5.0, 0.0, 1024.0).func_111112_a(true);
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public int field_71067_cb;
    protected int field_184617_aD;
    private final GameProfile profile;
    public EntityPlayer(World world, GameProfile profile) { super(world); this.profile = profile; func_70105_a(0.6F, 1.8F); }
    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188790_f);
        func_110140_aT().func_111150_b(REACH_DISTANCE);
    }
    public GameProfile func_146103_bH() { return profile; }
    @Override public String func_70005_c_() { return profile.getName(); }
    @Override public UUID func_110124_au() { return profile.getId(); }
    @Override public float func_70047_e() { return func_70093_af() ? 1.54F : 1.62F; }
    @Override public ItemStack func_184582_a(EntityEquipmentSlot s) {
        switch (s) { case MAINHAND: return field_71071_by.func_70448_g(); case OFFHAND: return field_71071_by.field_184439_c.get(0); default: return field_71071_by.field_70460_b.get(s.func_188454_b()); }
    }
    @Override public void func_184201_a(EntityEquipmentSlot s, ItemStack st) {
        if (st == null) st = ItemStack.field_190927_a;
        switch (s) { case MAINHAND: field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, st); break; case OFFHAND: field_71071_by.field_184439_c.set(0, st); break; default: field_71071_by.field_70460_b.set(s.func_188454_b(), st); }
    }
    @Override public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        ++field_184617_aD;
        super.func_70071_h_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
    @Override public void func_70636_d() {
        super.func_70636_d();
        if (!field_70170_p.field_72995_K && func_110143_aJ() > 0) {
            // Only main slots tick, server-side while alive; Minecraft also ticks armor and
            // offhand on both sides.
            for (int i = 0; i < field_71071_by.field_70462_a.size(); i++) { ItemStack s = field_71071_by.field_70462_a.get(i); if (!s.func_190926_b()) s.func_77973_b().func_77663_a(s, field_70170_p, this, i, i == field_71071_by.field_70461_c); }
            for (Entity e : field_70170_p.func_72839_b(this, func_174813_aQ().func_72314_b(1.0, 0.5, 1.0))) if (!e.field_70128_L) e.func_70100_b_(this);
        }
    }
    public float func_184818_cX() { return (float) (1.0 / func_110148_a(SharedMonsterAttributes.field_188790_f).func_111126_e() * 20.0); }
    public float func_184825_o(float adjust) { return Math.max(0, Math.min(1, (field_184617_aD + adjust) / func_184818_cX())); }
    public void func_184821_cY() { field_184617_aD = 0; }
    public void func_71059_n(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        ItemStack held = func_184614_ca();
        if (!held.func_190926_b() && held.func_77973_b().onLeftClickEntity(held, this, target)) return;
        if (!target.func_70075_an()) return;
        standInUpdateEquipment();
        float dmg = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        float str = func_184825_o(0.5F);
        // Enchantment damage bonuses and critical hits are left out, unlike Minecraft.
        dmg *= 0.2F + str * str * 0.8F;
        func_184821_cY();
        boolean strong = str > 0.9F;
        // Sprinting adds no extra knockback here, unlike Minecraft.
        int kb = EnchantmentHelper.func_77501_a(this);
        // Minecraft also denies a sweep while sprinting or after moving fast.
        boolean sweep = strong && field_70122_E && held.func_77973_b() instanceof ItemSword;
        if (target.func_70097_a(DamageSource.func_76365_a(this), dmg)) {
            if (kb > 0 && target instanceof EntityLivingBase) ((EntityLivingBase) target).func_70653_a(this, kb * 0.5F, Math.sin(field_70177_z * 0.017453292F), -Math.cos(field_70177_z * 0.017453292F));
            if (sweep) {
                float sd = 1.0F + EnchantmentSweepingEdge.func_191526_e(EnchantmentHelper.func_77506_a(net.minecraft.init.Enchantments.field_191530_r, held)) * dmg;
                // Teammates and marker armor stands get swept too, unlike Minecraft.
                for (EntityLivingBase e : field_70170_p.func_72872_a(EntityLivingBase.class, target.func_174813_aQ().func_72314_b(1.0, 0.25, 1.0)))
                    if (e != this && e != target && func_70068_e(e) < 9.0) { e.func_70653_a(this, 0.4F, Math.sin(field_70177_z * 0.017453292F), -Math.cos(field_70177_z * 0.017453292F)); e.func_70097_a(DamageSource.func_76365_a(this), sd); }
            }
            // Fire aspect, thorns, exhaustion and stats from Minecraft's attack are left out.
            if (target instanceof EntityLivingBase && !held.func_190926_b()) { held.func_77961_a((EntityLivingBase) target, this); if (held.func_190926_b()) func_184611_a(net.minecraft.util.EnumHand.MAIN_HAND, ItemStack.field_190927_a); }
        }
    }
    /**
     * Mob damage is not difficulty-scaled and sleepers stay asleep, unlike Minecraft.
     */
    @Override public boolean func_70097_a(DamageSource s, float amount) {
        if (field_71075_bZ.field_75102_a && !s.func_76357_e()) return false;
        return super.func_70097_a(s, amount);
    }
    /**
     * Only XpTotal is written; Minecraft also saves inventory, levels and score.
     */
    @Override public NBTTagCompound func_189511_e(NBTTagCompound c) { super.func_189511_e(c); c.func_74768_a("XpTotal", field_71067_cb); return c; }
}
