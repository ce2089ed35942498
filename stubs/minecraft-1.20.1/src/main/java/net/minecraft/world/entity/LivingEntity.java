// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.entity;
import com.google.common.collect.Multimap;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;
import java.util.*;
public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes;
    private float health, absorption; public int invulnerableTime, hurtTime, deathTime; protected float lastHurt; protected boolean dead;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] slots = new ItemStack[6], lastSlots = new ItemStack[6];
    protected ItemStack useItem = ItemStack.f_41583_; protected int useItemRemaining; private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    protected Player lastHurtByPlayer; protected int lastHurtByPlayerTime; private LivingEntity lastHurtByMob;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier s = DefaultAttributes.getSupplier(type);
        if (s == null) throw new IllegalStateException("No attributes registered for " + type);
        attributes = s.createInstances();
        Arrays.fill(slots, ItemStack.f_41583_); Arrays.fill(lastSlots, ItemStack.f_41583_);
        health = m_21233_();
    }
    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }
    protected void m_8097_() {}
    public AttributeInstance m_21051_(Attribute a) { return attributes.get(a); }
    public double m_21133_(Attribute a) { AttributeInstance i = attributes.get(a); if (i == null) throw new IllegalArgumentException("Can't find attribute " + ForgeRegistries.ATTRIBUTES.getKey(a)); return i.m_22135_(); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public float m_21223_() { return health; }
    public void m_21153_(float h) { health = Math.max(0, Math.min(h, m_21233_())); }
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }
    public int m_21230_() { return (int) Math.floor(m_21133_(Attributes.f_22284_)); }
    public float m_6103_() { return absorption; }
    public void m_7911_(float a) { absorption = Math.max(0, a); }
    public boolean m_6084_() { return !m_213877_() && health > 0; }
    public MobType m_6336_() { return MobType.f_21640_; }
    public ItemStack m_6844_(EquipmentSlot s) { return slots[s.ordinal()]; }
    public void m_8061_(EquipmentSlot s, ItemStack stack) { slots[s.ordinal()] = stack; }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public ItemStack m_21120_(InteractionHand h) { return h == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_(); }
    public void m_21008_(InteractionHand h, ItemStack s) { m_8061_(h == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, s); }
    /**
     * Always sends event 47, whatever the slot; the game sends a different event for each slot (47
     * to 52).
     */
    public void m_21166_(EquipmentSlot s) { m_9236_().m_7605_(this, (byte) 47); }
    // effects
    public Collection<MobEffectInstance> m_21220_() { return effects.values(); }
    public MobEffectInstance m_21124_(MobEffect e) { return effects.get(e); }
    public boolean m_21023_(MobEffect e) { return effects.containsKey(e); }
    public boolean m_7301_(MobEffectInstance inst) {
        MobEffectEvent.Applicable ev = new MobEffectEvent.Applicable(this, inst);
        MinecraftForge.EVENT_BUS.post(ev);
        if (ev.getResult() != Event.Result.DEFAULT) return ev.getResult() == Event.Result.ALLOW;
        return !(m_6336_() == MobType.f_21641_ && (inst.m_19544_() == MobEffects.f_19605_ || inst.m_19544_() == MobEffects.f_19614_));
    }
    public boolean m_7292_(MobEffectInstance inst) {
        if (!m_7301_(inst)) return false;
        if (inst.m_19544_().m_8093_()) { inst.m_19544_().m_6742_(this, inst.m_19564_()); return true; }
        MobEffectInstance old = effects.get(inst.m_19544_());
        // A weaker instance is simply refused here; the game can keep a weaker but longer one
        // hidden under the stronger.
        if (old != null && (inst.m_19564_() < old.m_19564_() || inst.m_19564_() == old.m_19564_() && inst.m_19557_() <= old.m_19557_())) return false;
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, old, inst));
        if (old != null) onEffectRemoved(old);
        effects.put(inst.m_19544_(), inst); onEffectAdded(inst);
        return true;
    }
    private void onEffectAdded(MobEffectInstance i) { i.m_19544_().addModifiers(this, i.m_19564_()); if (i.m_19544_() == MobEffects.f_19617_) m_7911_(absorption + 4 * (i.m_19564_() + 1)); }
    private void onEffectRemoved(MobEffectInstance i) { i.m_19544_().removeModifiers(this); if (i.m_19544_() == MobEffects.f_19617_) m_7911_(absorption - 4 * (i.m_19564_() + 1)); }
    /**
     * No MobEffectEvent.Remove is posted, so listeners can't cancel removal as they can in Forge.
     */
    public boolean m_21195_(MobEffect e) { MobEffectInstance i = effects.remove(e); if (i != null) onEffectRemoved(i); return i != null; }
    public boolean m_21219_() { if (effects.isEmpty()) return false; new ArrayList<>(effects.keySet()).forEach(this::m_21195_); return true; }
    // using items
    public boolean m_6117_() { return !useItem.m_41619_(); }
    public void m_6672_(InteractionHand hand) {
        ItemStack s = m_21120_(hand);
        if (s.m_41619_() || m_6117_()) return;
        LivingEntityUseItemEvent.Start ev = new LivingEntityUseItemEvent.Start(this, s, s.m_41779_());
        if (MinecraftForge.EVENT_BUS.post(ev) || ev.getDuration() <= 0) return;
        useItem = s; useItemRemaining = ev.getDuration(); usedHand = hand;
    }
    public void m_21253_() { if (m_6117_()) { useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining); m_5810_(); } }
    public void m_5810_() { useItem = ItemStack.f_41583_; useItemRemaining = 0; }
    private void updateUsingItem() {
        if (!m_6117_()) return;
        if (useItem != m_21120_(usedHand)) { m_5810_(); return; }
        useItem.m_41720_().m_5929_(m_9236_(), this, useItem, useItemRemaining);
        if (--useItemRemaining == 0) {
            ItemStack before = useItem.m_41777_();
            ItemStack result = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
            LivingEntityUseItemEvent.Finish ev = new LivingEntityUseItemEvent.Finish(this, before, 0, result);
            MinecraftForge.EVENT_BUS.post(ev);
            m_21008_(usedHand, ev.getResultStack()); m_5810_();
        }
    }
    // damage
    public boolean m_6469_(DamageSource src, float amount) {
        if (m_6673_(src) || m_9236_().f_46443_ || dead || health <= 0) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, src, amount))) return false;
        if (src.m_269533_(DamageTypeTags.IS_FIRE) && m_21023_(MobEffects.f_19607_)) return false;
        // No shield blocking is checked before damage here, unlike the game's hurt.
        boolean full = true;
        if (invulnerableTime > 10 && !src.m_269533_(DamageTypeTags.BYPASSES_COOLDOWN)) {
            if (amount <= lastHurt) return false;
            m_6475_(src, amount - lastHurt); lastHurt = amount; full = false;
        } else { lastHurt = amount; invulnerableTime = 20; m_6475_(src, amount); hurtTime = 10; }
        Entity attacker = src.m_7639_();
        if (attacker instanceof LivingEntity le) lastHurtByMob = le;
        if (attacker instanceof Player p) { lastHurtByPlayer = p; lastHurtByPlayerTime = 100; }
        if (full) {
            f_19864_ = true;
            Entity direct = src.m_7640_();
            if (direct != null && !src.m_269533_(DamageTypeTags.IS_EXPLOSION)) m_147240_(0.4, direct.m_20185_() - m_20185_(), direct.m_20189_() - m_20189_());
        }
        if (health <= 0 && !checkTotem(src)) m_6667_(src);
        return true;
    }
    protected void m_6475_(DamageSource src, float amount) {
        if (m_6673_(src)) return;
        LivingHurtEvent hurt = new LivingHurtEvent(this, src, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return;
        amount = hurt.getAmount();
        if (amount <= 0) return;
        if (!src.m_269533_(DamageTypeTags.BYPASSES_ARMOR)) { hurtArmor(amount); amount = CombatRules.m_19272_(amount, m_21230_(), (float) m_21133_(Attributes.f_22285_)); }
        MobEffectInstance res = m_21124_(MobEffects.f_19606_);
        // Protection enchantments are never applied after this reduction, unlike the game's
        // magic-damage step.
        if (res != null && !src.m_269533_(DamageTypeTags.BYPASSES_INVULNERABILITY)) amount = Math.max(amount * (25 - (res.m_19564_() + 1) * 5) / 25f, 0);
        float after = Math.max(amount - absorption, 0);
        m_7911_(absorption - (amount - after));
        LivingDamageEvent dmg = new LivingDamageEvent(this, src, after);
        if (MinecraftForge.EVENT_BUS.post(dmg)) return;
        if (dmg.getAmount() != 0) m_21153_(health - dmg.getAmount());
    }
    protected void hurtArmor(float amount) {
        if (!(this instanceof Player) || amount <= 0) return;
        int d = (int) Math.max(1, amount / 4);
        for (EquipmentSlot s : EquipmentSlot.values()) if (s.m_20743_() == EquipmentSlot.Type.ARMOR && slots[s.ordinal()].m_41720_() instanceof ArmorItem)
            slots[s.ordinal()].m_41622_(d, this, e -> e.m_21166_(s));
    }
    private boolean checkTotem(DamageSource src) {
        if (src.m_269533_(DamageTypeTags.BYPASSES_INVULNERABILITY)) return false;
        for (InteractionHand h : InteractionHand.values()) {
            ItemStack s = m_21120_(h);
            if (s.m_41720_() == Items.f_42747_) {
                s.m_41774_(1); m_21153_(1); m_21219_();
                m_7292_(new MobEffectInstance(MobEffects.f_19605_, 900, 1)); m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 1)); m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 0));
                m_9236_().m_7605_(this, (byte) 35);
                return true;
            }
        }
        return false;
    }
    public void m_6667_(DamageSource src) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, src))) return;
        if (m_213877_() || dead) return;
        dead = true;
        if (m_9236_() instanceof ServerLevel sl) {
            dropAllDeathLoot(sl, src);
            // Players are excluded from experience drops here; in the game a killed player drops
            // part of their experience.
            if (lastHurtByPlayerTime > 0 && !(this instanceof Player)) {
                LivingExperienceDropEvent ev = new LivingExperienceDropEvent(this, lastHurtByPlayer, getExperienceReward());
                // All experience goes into one orb; the game splits the amount into several orbs.
                if (!MinecraftForge.EVENT_BUS.post(ev) && ev.getDroppedExperience() > 0) sl.m_7967_(new ExperienceOrb(sl, m_20185_(), m_20186_(), m_20189_(), ev.getDroppedExperience()));
            }
        }
        m_9236_().m_7605_(this, (byte) 3);
        // Removal is immediate here; the game keeps the body for a 20-tick death animation and
        // drops experience when it ends.
        onDeathDone();
    }
    protected void onDeathDone() { m_146870_(); }
    protected int getExperienceReward() { return 0; }
    protected void dropAllDeathLoot(ServerLevel level, DamageSource src) {
        int looting = src.m_7639_() instanceof LivingEntity k ? EnchantmentHelper.getMobLooting(k) : 0;
        List<ItemEntity> drops = new ArrayList<>();
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(m_6095_());
        LootTable table = level.getServer().lootTables().get(new ResourceLocation(id.m_135827_(), "entities/" + id.m_135815_()));
        // Only the loot table is rolled; held or worn equipment never drops here, while the game's
        // mobs drop it by per-slot chance.
        if (table != null) for (ItemStack s : table.roll(level, lastHurtByPlayerTime > 0, looting)) drops.add(new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), s));
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, src, drops, looting, lastHurtByPlayerTime > 0))) drops.forEach(level::m_7967_);
    }
    public void m_147240_(double strength, double x, double z) {
        LivingKnockBackEvent ev = new LivingKnockBackEvent(this, (float) strength, x, z);
        if (MinecraftForge.EVENT_BUS.post(ev)) return;
        strength = ev.getStrength() * (1 - m_21133_(Attributes.f_22278_));
        if (strength <= 0) return;
        f_19864_ = true;
        Vec3 v = m_20184_(), d = new Vec3(ev.getRatioX(), 0, ev.getRatioZ()).normalize().scale(strength);
        m_20334_(v.f_82479_ / 2 - d.f_82479_, onGround ? Math.min(0.4, v.f_82480_ / 2 + strength) : v.f_82480_, v.f_82481_ / 2 - d.f_82481_);
    }
    // ticking
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        if (m_9236_().f_46443_) return;
        if (invulnerableTime > 0) invulnerableTime--;
        if (hurtTime > 0) hurtTime--;
        if (lastHurtByPlayerTime > 0) lastHurtByPlayerTime--; else lastHurtByPlayer = null;
        // Expiry posts no MobEffectEvent.Expired here, unlike Forge.
        for (MobEffectInstance i : new ArrayList<>(effects.values())) if (!i.tick(this) && effects.get(i.m_19544_()) == i) { effects.remove(i.m_19544_()); onEffectRemoved(i); }
        detectEquipmentUpdates();
        updateUsingItem();
        if (health > m_21233_()) health = m_21233_();
        if (m_6084_()) { aiStep(); travel(); }
    }
    private void detectEquipmentUpdates() {
        for (EquipmentSlot s : EquipmentSlot.values()) {
            ItemStack old = lastSlots[s.ordinal()], now = m_6844_(s);
            if (ItemStack.m_41728_(old, now)) continue;
            apply(old.getAttributeModifiersFor(s), false); apply(now.getAttributeModifiersFor(s), true);
            lastSlots[s.ordinal()] = now.m_41777_();
        }
    }
    private void apply(Multimap<Attribute, AttributeModifier> mods, boolean add) {
        mods.forEach((a, m) -> { AttributeInstance i = attributes.get(a); if (i != null) { i.m_22120_(m.m_22209_()); if (add) i.m_22118_(m); } });
    }
    protected void aiStep() {}
    /**
     * A simplified mover that checks block solidity and a one-block step, with no collision boxes,
     * water or friction from the block underfoot.
     */
    protected void travel() {
        Vec3 d = m_20184_();
        if (f_19794_) { m_6034_(m_20185_() + d.f_82479_, m_20186_() + d.f_82480_, m_20189_() + d.f_82481_); m_20256_(d.scale(0.91)); return; }
        double nx = m_20185_() + d.f_82479_, nz = m_20189_() + d.f_82481_, y = m_20186_();
        Level l = m_9236_();
        if (l.isSolid(nx, y, nz) || l.isSolid(nx, y + 1, nz)) {
            if (onGround && !l.isSolid(nx, y + 1, nz) && !l.isSolid(nx, y + 2, nz)) y = Math.floor(y) + 1;
            else { nx = m_20185_(); nz = m_20189_(); }
        }
        double ny = y + d.f_82480_, ground = l.groundBelow(nx, y, nz);
        onGround = ny <= ground;
        if (onGround) ny = ground;
        m_6034_(nx, ny, nz);
        double f = onGround ? 0.546 : 0.91;
        m_20334_(d.f_82479_ * f, onGround ? 0 : (d.f_82480_ - 0.08) * 0.98, d.f_82481_ * f);
    }
    /**
     * Only health is saved and loaded; the game also stores effects, absorption, attributes and
     * more.
     */
    public void m_7378_(CompoundTag t) { if (t.m_128441_("Health")) health = t.m_128457_("Health"); }
    public void m_7380_(CompoundTag t) { t.m_128350_("Health", health); }
}
