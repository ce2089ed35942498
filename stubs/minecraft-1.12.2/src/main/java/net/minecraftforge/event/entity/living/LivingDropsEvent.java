// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.event.entity.living;
import java.util.List;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
/**
 * recentlyHit is stored but, unlike Forge, it has no isRecentlyHit getter.
 */
@Cancelable
public class LivingDropsEvent extends LivingEvent {
    private final DamageSource source; private final List<EntityItem> drops; private final int looting; private final boolean recentlyHit;
    public LivingDropsEvent(EntityLivingBase e, DamageSource s, List<EntityItem> drops, int looting, boolean recentlyHit) { super(e); source = s; this.drops = drops; this.looting = looting; this.recentlyHit = recentlyHit; }
    public DamageSource getSource() { return source; }
    public List<EntityItem> getDrops() { return drops; }
    public int getLootingLevel() { return looting; }
}
