// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.event.entity.player;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
public class PlayerEvent extends LivingEvent {
    private final Player player;
    public PlayerEvent(Player p) { super(p); player = p; }
    public Player getEntity() { return player; }
    public static class StartTracking extends PlayerEvent {
        private final Entity target;
        public StartTracking(Player p, Entity target) { super(p); this.target = target; }
        public Entity getTarget() { return target; }
    }
    public static class Clone extends PlayerEvent {
        /**
         * wasDeath has no isWasDeath() getter here, unlike Forge.
         */
        private final Player original; private final boolean wasDeath;
        public Clone(Player p, Player original, boolean wasDeath) { super(p); this.original = original; this.wasDeath = wasDeath; }
        public Player getOriginal() { return original; }
    }
    public static class PlayerRespawnEvent extends PlayerEvent {
        /**
         * There is no isEndConquered() getter here, unlike Forge.
         */
        private final boolean endConquered;
        public PlayerRespawnEvent(Player p, boolean endConquered) { super(p); this.endConquered = endConquered; }
    }
    public static class PlayerLoggedInEvent extends PlayerEvent { public PlayerLoggedInEvent(Player p) { super(p); } }
}
