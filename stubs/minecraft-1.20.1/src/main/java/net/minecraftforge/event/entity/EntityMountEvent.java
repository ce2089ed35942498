// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.event.entity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;
@Cancelable
public class EntityMountEvent extends EntityEvent {
    private final Entity mounting, mounted; private final Level level; private final boolean isMounting;
    public EntityMountEvent(Entity mounting, Entity mounted, Level level, boolean isMounting) { super(mounting); this.mounting = mounting; this.mounted = mounted; this.level = level; this.isMounting = isMounting; }
    public boolean isMounting() { return isMounting; }
    public Entity getEntityMounting() { return mounting; }
    public Entity getEntityBeingMounted() { return mounted; }
    public Level getLevel() { return level; }
}
