// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.event.entity.player;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;
public class PlayerEvent extends LivingEvent {
    private final EntityPlayer player;
    public PlayerEvent(EntityPlayer p) { super(p); player = p; }
    public EntityPlayer getEntityPlayer() { return player; }
    public static class Clone extends PlayerEvent {
        /**
         * wasDeath is stored with no getter, unlike Forge's Clone, which reads it through
         * isWasDeath.
         */
        private final EntityPlayer original; private final boolean wasDeath;
        public Clone(EntityPlayer p, EntityPlayer old, boolean wasDeath) { super(p); original = old; this.wasDeath = wasDeath; }
        public EntityPlayer getOriginal() { return original; }
    }
    public static class StartTracking extends PlayerEvent { private final Entity target; public StartTracking(EntityPlayer p, Entity t) { super(p); target = t; } public Entity getTarget() { return target; } }
    public static class StopTracking extends PlayerEvent { private final Entity target; public StopTracking(EntityPlayer p, Entity t) { super(p); target = t; } public Entity getTarget() { return target; } }
}
