// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.event.entity.living;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import java.util.Collection;
@Cancelable
public class LivingDropsEvent extends LivingEvent {
    /**
     * recentlyHit is stored here, but unlike Forge, which offers isRecentlyHit(), no getter reads
     * it.
     */
    private final DamageSource source; private final Collection<ItemEntity> drops; private final int lootingLevel; private final boolean recentlyHit;
    public LivingDropsEvent(LivingEntity e, DamageSource source, Collection<ItemEntity> drops, int lootingLevel, boolean recentlyHit) { super(e); this.source = source; this.drops = drops; this.lootingLevel = lootingLevel; this.recentlyHit = recentlyHit; }
    public DamageSource getSource() { return source; }
    public Collection<ItemEntity> getDrops() { return drops; }
    public int getLootingLevel() { return lootingLevel; }
}
