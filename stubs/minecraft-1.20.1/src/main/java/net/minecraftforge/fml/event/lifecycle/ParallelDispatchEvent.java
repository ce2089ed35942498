// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.fml.event.lifecycle;
import net.minecraftforge.eventbus.api.Event;
import java.util.*;
import java.util.concurrent.CompletableFuture;
public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();
    /**
     * The returned future never completes in this stub. In Forge it completes once the work has
     * run.
     */
    public CompletableFuture<Void> enqueueWork(Runnable r) { work.add(r); return new CompletableFuture<>(); }
    public void runEnqueuedWork() { for (Runnable r : work) r.run(); work.clear(); }
}
