// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.entity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.*;
public abstract class Mob extends LivingEntity {
    private LivingEntity target; private final PathNavigation navigation = new PathNavigation(this); protected int xpReward;
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
    public static AttributeSupplier.Builder m_21552_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16).m_22266_(Attributes.f_22282_); }
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity t) { target = t; }
    public PathNavigation m_21573_() { return navigation; }
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) { return data; }
    protected int getExperienceReward() { return xpReward; }
    public boolean m_7327_(Entity target) {
        float dmg = (float) m_21133_(Attributes.f_22281_), kb = (float) m_21133_(Attributes.f_22282_);
        if (target instanceof LivingEntity le) dmg += EnchantmentHelper.m_44833_(m_21205_(), le.m_6336_());
        boolean ok = target.m_6469_(m_269291_().m_269333_(this), dmg);
        // Knockback comes only from the attribute; knockback enchantments, Fire Aspect and the
        // attacker's 0.6 slowdown are left out here.
        if (ok && kb > 0 && target instanceof LivingEntity le) le.m_147240_(kb * 0.5, Math.sin(Math.toRadians(m_146908_())), -Math.cos(Math.toRadians(m_146908_())));
        return ok;
    }
    protected void aiStep() { navigation.tick(); }
}
