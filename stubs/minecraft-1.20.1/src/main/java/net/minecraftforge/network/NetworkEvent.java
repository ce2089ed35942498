// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.network;
import net.minecraft.server.level.ServerPlayer;
import java.util.concurrent.CompletableFuture;
public class NetworkEvent {
    public static class Context {
        private final NetworkDirection direction; private final ServerPlayer sender; private boolean handled;
        public Context(NetworkDirection direction, ServerPlayer sender) { this.direction = direction; this.sender = sender; }
        public ServerPlayer getSender() { return sender; }
        /**
         * The work runs at once on the calling thread, unlike Forge, which queues it for the main
         * thread.
         */
        public CompletableFuture<Void> enqueueWork(Runnable r) { r.run(); return CompletableFuture.completedFuture(null); }
        public void setPacketHandled(boolean h) { handled = h; }
    }
}
