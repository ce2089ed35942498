// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.client.event;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Unlike Forge's event, this stub takes no renderer and has no getRenderer(); it keeps only the
 * entity, the partial tick and the position as given.
 */
public class RenderLivingEvent<T extends EntityLivingBase> extends Event {
    private final T entity;
    private final float partialTicks;
    private final double x, y, z;
    public RenderLivingEvent(T entity, float partialTicks, double x, double y, double z) { this.entity = entity; this.partialTicks = partialTicks; this.x = x; this.y = y; this.z = z; }
    public T getEntity() { return entity; }
    public float getPartialRenderTick() { return partialTicks; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    @Cancelable
    public static class Pre<T extends EntityLivingBase> extends RenderLivingEvent<T> {
        public Pre(T entity, float partialTicks, double x, double y, double z) { super(entity, partialTicks, x, y, z); }
    }
    public static class Post<T extends EntityLivingBase> extends RenderLivingEvent<T> {
        public Post(T entity, float partialTicks, double x, double y, double z) { super(entity, partialTicks, x, y, z); }
    }
}
