// Stand-in of Spartan Weaponry 1.20 for this project, written from the mod's calls.
package com.oblivioussp.spartanweaponry.entity.projectile;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
public class ThrowingWeaponEntity extends AbstractArrow {
    private ItemStack weapon = ItemStack.f_41583_;
    public ThrowingWeaponEntity(EntityType<? extends ThrowingWeaponEntity> type, Level level) { super(type, level); }
    public ThrowingWeaponEntity(EntityType<? extends ThrowingWeaponEntity> type, LivingEntity shooter, Level level) { super(type, shooter, level); }
    public void setWeapon(ItemStack stack) { weapon = stack.m_41777_(); }
    public ItemStack getWeapon() { return weapon; }
    protected boolean attemptCatch(Player player) { return f_36705_ == Pickup.ALLOWED && player.add(weapon.m_41777_()); }
    public void m_6123_(Player player) { if (f_36703_ && attemptCatch(player)) m_146870_(); }
    protected ItemStack m_7941_() { return weapon.m_41777_(); }
    public void m_7378_(CompoundTag t) { super.m_7378_(t); }
    public void m_7380_(CompoundTag t) { super.m_7380_(t); }
}
