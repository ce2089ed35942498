// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.entity.player;
import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.*;
import net.minecraftforge.event.TickEvent;
import java.util.*;
public abstract class Player extends LivingEntity {
    private final GameProfile profile; private final Abilities abilities = new Abilities(); private final FoodData foodData = new FoodData();
    public int f_36078_, f_36079_; public float f_36080_;
    public final ItemStack[] inventory = new ItemStack[36]; public int selected; private int attackStrengthTicker;
    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.PLAYER, level); this.profile = profile; m_20084_(profile.getId());
        Arrays.fill(inventory, ItemStack.f_41583_);
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0);
    }
    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22283_).m_22266_(ForgeMod.ENTITY_REACH.get());
    }
    public GameProfile m_36316_() { return profile; }
    public Abilities m_150110_() { return abilities; }
    public FoodData m_36324_() { return foodData; }
    public Component m_7755_() { return Component.m_237113_(profile.getName()); }
    public String m_6302_() { return profile.getName(); }
    public void m_5661_(Component c, boolean actionBar) {}
    public ItemStack m_6844_(EquipmentSlot s) { return s == EquipmentSlot.MAINHAND ? inventory[selected] : super.m_6844_(s); }
    public void m_8061_(EquipmentSlot s, ItemStack stack) { if (s == EquipmentSlot.MAINHAND) inventory[selected] = stack; else super.m_8061_(s, stack); }
    /**
     * Unlike Minecraft's inventory, it never merges into matching stacks: the whole stack goes to
     * the held slot, or else to the first empty slot.
     */
    public boolean add(ItemStack stack) {
        if (m_21205_().m_41619_()) { m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, stack); return true; }
        for (int i = 0; i < inventory.length; i++) if (inventory[i].m_41619_()) { inventory[i] = stack; return true; }
        return false;
    }
    /**
     * The level and progress are rebuilt from the total each time, so levels added by m_6749_ are
     * lost; Minecraft adds the points onto the current progress instead.
     */
    public void m_6756_(int xp) { f_36079_ = Math.max(0, f_36079_ + xp); int l = 0, left = f_36079_; while (left >= xpNeeded(l)) { left -= xpNeeded(l); l++; } f_36078_ = l; f_36080_ = left / (float) xpNeeded(l); }
    public void m_6749_(int levels) { f_36078_ += levels; if (f_36078_ < 0) { f_36078_ = 0; f_36080_ = 0; f_36079_ = 0; } }
    private static int xpNeeded(int level) { return level >= 30 ? 112 + (level - 30) * 9 : level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2; }
    public float m_36333_() { return (float) (1.0 / m_21133_(Attributes.f_22283_) * 20.0); }
    public float m_36403_(float partial) { return Math.max(0, Math.min(1, (attackStrengthTicker + partial) / m_36333_())); }
    public void m_36334_() { attackStrengthTicker = 0; }
    public boolean m_6673_(DamageSource s) { return super.m_6673_(s) || abilities.f_35934_ && !s.m_269533_(DamageTypeTags.BYPASSES_INVULNERABILITY); }
    public boolean m_6469_(DamageSource s, float amount) { return !m_6673_(s) && super.m_6469_(s, amount); }
    protected void onDeathDone() {}
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        attackStrengthTicker++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
    /**
     * This is simpler than Minecraft's attack: there are no critical hits, sprint knockback, food
     * exhaustion or statistics.
     */
    public void attack(Entity target) {
        ItemStack stack = m_21205_();
        if (!stack.m_41619_() && stack.m_41720_().onLeftClickEntity(stack, this, target)) return;
        if (target.m_7313_(this)) return;
        float dmg = (float) m_21133_(Attributes.f_22281_);
        float bonus = EnchantmentHelper.m_44833_(stack, target instanceof LivingEntity le ? le.m_6336_() : MobType.f_21640_);
        float scale = m_36403_(0.5f); dmg *= 0.2f + scale * scale * 0.8f; bonus *= scale;
        m_36334_();
        if (dmg <= 0 && bonus <= 0) return;
        boolean strong = scale > 0.9f;
        float total = dmg + bonus;
        boolean hurt = target.m_6469_(m_269291_().m_269075_(this), total);
        if (!hurt) return;
        int kb = EnchantmentHelper.m_44894_(this);
        double yaw = Math.toRadians(m_146908_());
        if (kb > 0 && target instanceof LivingEntity le) le.m_147240_(kb * 0.5, Math.sin(yaw), -Math.cos(yaw));
        // Minecraft also allows a sweep only when the player is not sprinting and not moving fast;
        // neither is checked here.
        if (strong && onGround && stack.m_41720_() instanceof SwordItem) {
            float sweep = 1 + SweepingEdgeEnchantment.m_45193_(EnchantmentHelper.m_44843_(Enchantments.f_44983_, stack)) * dmg;
            for (LivingEntity e : m_9236_().m_45976_(LivingEntity.class, target.m_20191_().inflate(1, 0.25, 1)))
                if (e != this && e != target && m_20280_(e) < 9) { e.m_147240_(0.4, Math.sin(yaw), -Math.cos(yaw)); e.m_6469_(m_269291_().m_269075_(this), sweep); }
        }
        if (target instanceof LivingEntity le) { stack.m_41720_().m_7579_(stack, le, this); if (stack.m_41619_()) m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, ItemStack.f_41583_); }
        int fire = EnchantmentHelper.getFireAspect(this);
        if (fire > 0) target.m_20254_(fire * 4);
    }
}
