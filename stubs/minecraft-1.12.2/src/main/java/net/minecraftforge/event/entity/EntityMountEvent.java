// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.event.entity;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
/**
 * The world is stored but, unlike Forge's getWorldObj, it is never exposed.
 */
@Cancelable
public class EntityMountEvent extends EntityEvent {
    private final Entity mounting, mounted; private final World world; private final boolean isMounting;
    public EntityMountEvent(Entity mounting, Entity mounted, World w, boolean isMounting) { super(mounting); this.mounting = mounting; this.mounted = mounted; world = w; this.isMounting = isMounting; }
    public boolean isMounting() { return isMounting; }
    public Entity getEntityMounting() { return mounting; }
    public Entity getEntityBeingMounted() { return mounted; }
}
