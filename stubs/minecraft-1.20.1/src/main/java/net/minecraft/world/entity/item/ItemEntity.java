// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.entity.item;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { this(EntityType.ITEM, level); m_6034_(x, y, z); item = stack; }
    public ItemStack m_32055_() { return item; }
    /**
     * Unlike Minecraft's item entity, this one never moves or merges with other item entities: it
     * only discards when its stack is empty or after 6000 ticks.
     */
    public void m_8119_() { super.m_8119_(); if (!m_9236_().f_46443_ && (item.m_41619_() || f_19797_ > 6000)) m_146870_(); }
    protected void m_8097_() {}
    protected void m_7378_(CompoundTag t) {}
    protected void m_7380_(CompoundTag t) {}
    public String toString() { return "ItemEntity[" + item + "]/" + m_19879_(); }
}
