// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.entity.boss;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
/**
 * Hits are not forwarded to the dragon, unlike Minecraft.
 */
public class EnderDragonPart extends Entity {
    public final EnderDragon f_31010_;
    public EnderDragonPart(EnderDragon parent) { super(parent.m_6095_(), parent.m_9236_()); f_31010_ = parent; }
    protected void m_8097_() {}
    protected void m_7378_(CompoundTag t) {}
    protected void m_7380_(CompoundTag t) {}
}
