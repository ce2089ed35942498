// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.event.entity.living;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
public class LivingEvent extends EntityEvent {
    private final EntityLivingBase living;
    public LivingEvent(EntityLivingBase e) { super(e); living = e; }
    public EntityLivingBase getEntityLiving() { return living; }
    @Cancelable public static class LivingUpdateEvent extends LivingEvent { public LivingUpdateEvent(EntityLivingBase e) { super(e); } }
}
