// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.entity;
import com.google.common.collect.Multimap;
import java.util.*;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.ai.attributes.*;
import net.minecraft.entity.item.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.*;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.*;
import net.minecraft.util.*;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;
public abstract class EntityLivingBase extends Entity {
    public int field_70771_an = 20, field_70737_aN, field_70738_aO, field_70725_aQ, field_70718_bc, field_110158_av;
    public float field_110153_bc, field_70761_aq, field_70759_as, field_70733_aJ, field_70732_aI;
    public boolean field_82175_bq;
    protected boolean field_70729_aU;
    protected EntityPlayer field_70717_bb;
    protected ItemStack field_184627_bm = ItemStack.field_190927_a;
    protected int field_184628_bn;
    private EnumHand activeHand = EnumHand.MAIN_HAND;
    private AbstractAttributeMap attributes;
    private final Map<Potion, PotionEffect> potions = new LinkedHashMap<>();
    private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<>(EntityEquipmentSlot.class);
    private float health, absorption;
    private EntityLivingBase revengeTarget;
    public EntityLivingBase(World world) {
        super(world);
        func_110147_ax();
        func_70606_j(func_110138_aP());
        field_70759_as = field_70761_aq = field_70177_z;
    }
    @Override protected void func_70088_a() { }
    protected void func_110147_ax() {
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111266_c);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188791_g);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_189429_h);
    }
    public AbstractAttributeMap func_110140_aT() { if (attributes == null) attributes = new AbstractAttributeMap(); return attributes; }
    public IAttributeInstance func_110148_a(IAttribute a) { return func_110140_aT().func_111151_a(a); }
    public float func_110143_aJ() { return health; }
    public void func_70606_j(float h) { health = Math.max(0, Math.min(h, func_110138_aP())); }
    public float func_110138_aP() { return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(); }
    /**
     * Posts no LivingHealEvent, so Forge handlers cannot change or cancel healing as they can in
     * the game.
     */
    public void func_70691_i(float h) { if (health > 0) func_70606_j(health + h); }
    public float func_110139_bj() { return absorption; }
    public void func_110149_m(float a) { absorption = Math.max(0, a); }
    public int func_70658_aO() { return (int) Math.floor(func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e()); }
    public Random func_70681_au() { return field_70146_Z; }
    public boolean func_70089_S() { return !field_70128_L && health > 0; }
    public boolean func_70067_L() { return !field_70128_L; }
    public ItemStack func_184582_a(EntityEquipmentSlot s) { return equipment.getOrDefault(s, ItemStack.field_190927_a); }
    public void func_184201_a(EntityEquipmentSlot s, ItemStack st) { equipment.put(s, st == null ? ItemStack.field_190927_a : st); }
    public ItemStack func_184614_ca() { return func_184582_a(EntityEquipmentSlot.MAINHAND); }
    public ItemStack func_184592_cb() { return func_184582_a(EntityEquipmentSlot.OFFHAND); }
    public ItemStack func_184586_b(EnumHand h) { return h == EnumHand.MAIN_HAND ? func_184614_ca() : func_184592_cb(); }
    public void func_184611_a(EnumHand h, ItemStack s) { func_184201_a(h == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, s); }
    public Iterable<ItemStack> func_184193_aE() { List<ItemStack> l = new ArrayList<>(); for (EntityEquipmentSlot s : EntityEquipmentSlot.values()) if (s.func_188453_a() == EntityEquipmentSlot.Type.ARMOR) l.add(func_184582_a(s)); return l; }
    // ---- potions ----
    public Collection<PotionEffect> func_70651_bq() { return potions.values(); }
    public boolean func_70644_a(Potion p) { return potions.containsKey(p); }
    public PotionEffect func_70660_b(Potion p) { return potions.get(p); }
    /**
     * Skips the potion-applicable check Minecraft runs first, so any effect is accepted.
     */
    public void func_70690_d(PotionEffect e) {
        PotionEffect old = potions.get(e.func_188419_a());
        if (old == null) { potions.put(e.func_188419_a(), e); if (!field_70170_p.field_72995_K) e.func_188419_a().func_111185_a(this, func_110140_aT(), e.func_76458_c()); }
        else { old.func_188419_a().func_111187_a(this, func_110140_aT(), old.func_76458_c()); old.func_76452_a(e); old.func_188419_a().func_111185_a(this, func_110140_aT(), old.func_76458_c()); }
    }
    public PotionEffect func_184596_c(Potion p) { PotionEffect e = potions.remove(p); if (e != null) p.func_111187_a(this, func_110140_aT(), e.func_76458_c()); return e; }
    public void func_184589_d(Potion p) { func_184596_c(p); }
    public boolean func_70674_bp() { boolean any = !potions.isEmpty(); for (Potion p : new ArrayList<>(potions.keySet())) func_184596_c(p); return any; }
    /**
     * Removes every effect whatever the item; Forge removes only effects that list the given stack
     * as a curative item.
     */
    public boolean curePotionEffects(ItemStack cure) { return func_70674_bp(); }
    protected void func_70679_bo() {
        for (PotionEffect e : new ArrayList<>(potions.values())) if (potions.get(e.func_188419_a()) == e && !e.func_76455_a(this)) func_184596_c(e.func_188419_a());
    }
    // ---- active hand ----
    public void func_184598_c(EnumHand hand) {
        ItemStack s = func_184586_b(hand);
        if (s.func_190926_b() || func_184587_cr()) return;
        LivingEntityUseItemEvent.Start ev = new LivingEntityUseItemEvent.Start(this, s, s.func_77988_m());
        if (MinecraftForge.EVENT_BUS.post(ev) || ev.getDuration() <= 0) return;
        field_184627_bm = s; field_184628_bn = ev.getDuration(); activeHand = hand;
    }
    public boolean func_184587_cr() { return !field_184627_bm.func_190926_b(); }
    public ItemStack func_184607_cu() { return field_184627_bm; }
    public EnumHand func_184600_cs() { return activeHand; }
    public void func_184602_cy() { field_184627_bm = ItemStack.field_190927_a; field_184628_bn = 0; }
    public void func_184597_cx() {
        if (!field_184627_bm.func_190926_b() && !MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Stop(this, field_184627_bm, field_184628_bn)))
            field_184627_bm.func_77974_b(field_70170_p, this, field_184628_bn);
        func_184602_cy();
    }
    protected void func_184608_ct() {
        if (!func_184587_cr()) return;
        if (func_184586_b(activeHand) != field_184627_bm) { func_184602_cy(); return; }
        LivingEntityUseItemEvent.Tick t = new LivingEntityUseItemEvent.Tick(this, field_184627_bm, field_184628_bn);
        field_184628_bn = MinecraftForge.EVENT_BUS.post(t) ? -1 : t.getDuration();
        if (field_184628_bn > 0) field_184627_bm.func_77973_b().onUsingTick(field_184627_bm, this, field_184628_bn);
        if (--field_184628_bn == 0 && !field_70170_p.field_72995_K) {
            ItemStack copy = field_184627_bm.func_77946_l();
            ItemStack res = field_184627_bm.func_77950_b(field_70170_p, this);
            LivingEntityUseItemEvent.Finish f = new LivingEntityUseItemEvent.Finish(this, copy, 0, res);
            MinecraftForge.EVENT_BUS.post(f);
            func_184611_a(activeHand, f.getResultStack());
            func_184602_cy();
        } else if (field_184628_bn < 0) func_184602_cy();
    }
    public void func_184609_a(EnumHand hand) {
        ItemStack s = func_184586_b(hand);
        if (!s.func_190926_b() && s.func_77973_b().onEntitySwing(this, s)) return;
        field_82175_bq = true; field_110158_av = 0;
    }
    // ---- ticking ----
    @Override public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.func_70071_h_();
        func_184608_ct();
        standInUpdateEquipment();
        func_70636_d();
    }
    @Override public void func_70030_z() {
        super.func_70030_z();
        if (!func_70090_H()) func_70050_g(300);
        if (field_70172_ad > 0) --field_70172_ad;
        if (field_70737_aN > 0) --field_70737_aN;
        if (field_70718_bc > 0) --field_70718_bc; else field_70717_bb = null;
        if (health <= 0) func_70609_aI();
        if (!field_70170_p.field_72995_K) func_70679_bo();
        // Uses a fixed six-tick swing, while Minecraft shortens it with haste and lengthens it
        // with mining fatigue.
        if (field_82175_bq && ++field_110158_av >= 6) { field_110158_av = 0; field_82175_bq = false; }
        field_70732_aI = field_70733_aJ; field_70733_aJ = field_110158_av / 6F;
    }
    protected void func_70609_aI() {
        if (++field_70725_aQ == 20) {
            if (!field_70170_p.field_72995_K && (field_70718_bc > 0 || this instanceof EntityPlayer)) {
                int xp = func_70693_a(field_70717_bb);
                LivingExperienceDropEvent ev = new LivingExperienceDropEvent(this, field_70717_bb, xp);
                // Spawns one orb holding all the experience; Minecraft splits it into several orbs
                // and also checks the doMobLoot game rule.
                if (!MinecraftForge.EVENT_BUS.post(ev) && ev.getDroppedExperience() > 0)
                    field_70170_p.func_72838_d(new EntityXPOrb(field_70170_p, field_70165_t, field_70163_u, field_70161_v, ev.getDroppedExperience()));
            }
            func_70106_y();
        }
    }
    protected int func_70693_a(EntityPlayer p) { return 0; }
    /**
     * A reduced physics step with only gravity, fixed friction and riding position; Minecraft's
     * version also handles jumping, steering input, block slipperiness, water and lava.
     */
    public void func_70636_d() {
        if (health <= 0) { field_70159_w = field_70179_y = 0; }
        field_70181_x -= 0.08; field_70181_x *= 0.98;
        func_70091_d(net.minecraft.entity.MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
        double f = field_70122_E ? 0.546 : 0.91;
        field_70159_w *= f; field_70179_y *= f;
        if (Math.abs(field_70159_w) < 0.003) field_70159_w = 0;
        if (Math.abs(field_70179_y) < 0.003) field_70179_y = 0;
        if (func_184187_bx() != null) { Entity r = func_184187_bx(); func_70107_b(r.field_70165_t, r.field_70163_u + 0.5, r.field_70161_v); }
    }
    /**
     * Removes and reapplies every slot's modifiers each server tick and posts no
     * LivingEquipmentChangeEvent; Minecraft acts only on slots whose stack changed.
     */
    public void standInUpdateEquipment() {
        if (field_70170_p.field_72995_K) return;
        for (EntityEquipmentSlot s : EntityEquipmentSlot.values()) {
            Multimap<String, AttributeModifier> old = lastMods.remove(s);
            if (old != null) func_110140_aT().func_111148_a(old);
            ItemStack now = func_184582_a(s);
            if (now.func_190926_b()) continue;
            Multimap<String, AttributeModifier> mods = now.func_77973_b().getAttributeModifiers(s, now);
            func_110140_aT().func_111147_b(mods); lastMods.put(s, mods);
        }
    }
    private final Map<EntityEquipmentSlot, Multimap<String, AttributeModifier>> lastMods = new EnumMap<>(EntityEquipmentSlot.class);
    // ---- damage ----
    @Override public boolean func_70097_a(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (func_180431_b(source) || field_70170_p.field_72995_K || health <= 0) return false;
        if (source.func_76347_k() && func_70644_a(MobEffects.field_76426_n)) return false;
        boolean full = true;
        if (field_70172_ad > field_70771_an / 2.0F) {
            if (amount <= field_110153_bc) return false;
            func_70665_d(source, amount - field_110153_bc); field_110153_bc = amount; full = false;
        } else {
            field_110153_bc = amount; field_70172_ad = field_70771_an; func_70665_d(source, amount); field_70738_aO = field_70737_aN = 10;
        }
        Entity by = source.func_76346_g();
        if (by instanceof EntityLivingBase) revengeTarget = (EntityLivingBase) by;
        if (by instanceof EntityPlayer) { field_70718_bc = 100; field_70717_bb = (EntityPlayer) by; }
        if (full) {
            field_70133_I = true;
            if (by != null) {
                double dx = by.field_70165_t - field_70165_t, dz = by.field_70161_v - field_70161_v;
                if (dx * dx + dz * dz < 1e-4) { dx = (Math.random() - Math.random()) * 0.01; dz = (Math.random() - Math.random()) * 0.01; }
                func_70653_a(by, 0.4F, dx, dz);
            }
        }
        if (health <= 0) { if (!standInTotem(source)) func_70645_a(source); }
        return true;
    }
    private boolean standInTotem(DamageSource source) {
        if (source.func_76357_e()) return false;
        for (EnumHand h : EnumHand.values()) {
            ItemStack s = func_184586_b(h);
            if (s.func_77973_b() == Items.field_190929_cY) {
                s.func_190918_g(1); func_70606_j(1.0F); func_70674_bp();
                func_70690_d(new PotionEffect(MobEffects.field_76428_l, 900, 1)); func_70690_d(new PotionEffect(MobEffects.field_76444_x, 100, 1));
                return true;
            }
        }
        return false;
    }
    protected void func_70665_d(DamageSource source, float amount) {
        if (func_180431_b(source)) return;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return;
        amount = hurt.getAmount(); if (amount <= 0) return;
        amount = func_70655_b(source, amount);
        amount = func_70672_c(source, amount);
        float after = Math.max(amount - absorption, 0);
        func_110149_m(absorption - (amount - after));
        LivingDamageEvent dmg = new LivingDamageEvent(this, source, after);
        if (MinecraftForge.EVENT_BUS.post(dmg)) return;
        after = dmg.getAmount();
        if (after != 0) func_70606_j(health - after);
    }
    protected float func_70655_b(DamageSource s, float amount) {
        if (s.func_76363_c()) return amount;
        // Damages armour of every living entity; Minecraft's base class leaves this empty and only
        // players' armour wears down.
        for (ItemStack st : func_184193_aE()) if (!st.func_190926_b() && st.func_77984_f()) st.func_77972_a((int) Math.max(1, amount / 4), this);
        float armor = func_70658_aO(), tough = (float) func_110148_a(SharedMonsterAttributes.field_189429_h).func_111126_e();
        float f = 2.0F + tough / 4.0F, f1 = Math.max(Math.min(armor - amount / f, 20.0F), armor * 0.2F);
        return amount * (1.0F - f1 / 25.0F);
    }
    protected float func_70672_c(DamageSource s, float amount) {
        if (s.func_151517_h()) return amount;
        PotionEffect res = func_70660_b(MobEffects.field_76429_m);
        if (res != null && s != DamageSource.field_76380_i) amount = amount * (25 - (res.func_76458_c() + 1) * 5) / 25.0F;
        if (amount <= 0) return 0;
        int k = EnchantmentHelper.func_77508_a(func_184193_aE(), s);
        if (k > 0) amount = amount * (1.0F - Math.min(k, 20) / 25.0F);
        return amount;
    }
    public void func_70653_a(Entity attacker, float strength, double x, double z) {
        LivingKnockBackEvent ev = new LivingKnockBackEvent(this, attacker, strength, x, z);
        if (MinecraftForge.EVENT_BUS.post(ev)) return;
        strength = ev.getStrength(); x = ev.getRatioX(); z = ev.getRatioZ();
        if (field_70146_Z.nextDouble() < func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e()) return;
        field_70133_I = true;
        double len = Math.sqrt(x * x + z * z); if (len < 1e-6) return;
        field_70159_w /= 2; field_70179_y /= 2;
        field_70159_w -= x / len * strength; field_70179_y -= z / len * strength;
        if (field_70122_E) { field_70181_x /= 2; field_70181_x += strength; if (field_70181_x > 0.4) field_70181_x = 0.4; }
    }
    public void func_70645_a(DamageSource cause) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause))) return;
        if (field_70729_aU) return;
        field_70729_aU = true;
        // Forces health to zero, which Minecraft's onDeath does not do.
        if (health > 0) func_70606_j(0);
        Entity killer = cause.func_76346_g();
        if (!field_70170_p.field_72995_K) {
            // Taken straight from the killer's gear with no LootingLevelEvent, which Forge posts
            // so handlers can change the level.
            int looting = killer instanceof EntityLivingBase ? EnchantmentHelper.func_185283_h((EntityLivingBase) killer) : 0;
            List<EntityItem> drops = new ArrayList<>();
            func_184610_a(field_70718_bc > 0, looting, cause, drops);
            if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, cause, drops, looting, field_70718_bc > 0)))
                for (EntityItem i : drops) field_70170_p.func_72838_d(i);
            if (this instanceof EntityPlayer || (killer instanceof EntityPlayer)) standInDeathMessage(cause);
        }
    }
    /**
     * Plain English text stands in for the combat tracker's translated message, and it is also
     * sent when a player kills any mob, which Minecraft does not announce.
     */
    protected void standInDeathMessage(DamageSource cause) {
        Entity k = cause.func_76346_g();
        String m = func_70005_c_() + " died (" + cause.func_76355_l() + (k != null && k != this ? ", by " + k.func_70005_c_() : "") + ")";
        if (func_184102_h() != null) for (EntityPlayer p : func_184102_h().func_184103_al().func_181057_v()) p.func_145747_a(new TextComponentString(m));
    }
    /**
     * Empty here, so mobs drop nothing unless an event handler adds drops; Minecraft rolls the
     * entity's loot table.
     */
    protected void func_184610_a(boolean recentlyHit, int looting, DamageSource source, List<EntityItem> drops) { }
    /**
     * Saves just health, absorption and a max-health base under its own key; Minecraft writes the
     * full attribute list, active effects and hurt and death timers.
     */
    @Override public NBTTagCompound func_189511_e(NBTTagCompound c) {
        super.func_189511_e(c); c.func_74776_a("Health", health); c.func_74776_a("AbsorptionAmount", absorption);
        c.func_74780_a("MaxHealthBase", func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b()); return c;
    }
    @Override public void func_70020_e(NBTTagCompound c) {
        super.func_70020_e(c); func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(c.func_74769_h("MaxHealthBase"));
        func_70606_j(c.func_74760_g("Health")); absorption = c.func_74760_g("AbsorptionAmount");
    }
    @Override protected void func_70037_a(NBTTagCompound c) { }
    @Override protected void func_70014_b(NBTTagCompound c) { }
}
