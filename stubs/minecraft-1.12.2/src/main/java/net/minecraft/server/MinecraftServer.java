// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.server;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.mojang.authlib.GameProfile;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import net.minecraft.command.*;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.*;
import net.minecraft.world.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;
public class MinecraftServer implements ICommandSender {
    public final WorldServer[] field_71305_c = new WorldServer[1];
    private final PlayerList players = new PlayerList(this);
    private final ServerCommandManager commands = new ServerCommandManager(this);
    private int ticks;
    // tasks handed over from other threads (the network's), run on the server thread at the next tick
    private final Thread thread = Thread.currentThread();
    private final Queue<ListenableFutureTask<Object>> tasks = new ConcurrentLinkedQueue<>();
    public MinecraftServer() { field_71305_c[0] = new WorldServer(this); }
    /**
     * The dimension is ignored, so every id gives the single world.
     */
    public WorldServer func_71218_a(int dim) { return field_71305_c[0]; }
    public PlayerList func_184103_al() { return players; }
    public ICommandManager func_71187_D() { return commands; }
    public EntityPlayerMP standInJoin(String name) {
        EntityPlayerMP p = new EntityPlayerMP(this, field_71305_c[0], new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name));
        p.func_70012_b(0.5, 4, 0.5, 0, 0); players.func_152605_a(p.func_146103_bH()); players.func_72355_a(p); return p;
    }
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        ListenableFutureTask<Object> future = ListenableFutureTask.create(Executors.callable(task));
        if (Thread.currentThread() == thread) future.run(); else tasks.add(future);
        return future;
    }
    /**
     * Only the one world is ticked, and unlike Minecraft there is no autosave or player-list tick.
     */
    public void func_71217_p() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (ListenableFutureTask<Object> t; (t = tasks.poll()) != null; ) t.run();
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(net.minecraftforge.fml.relauncher.Side.SERVER, TickEvent.Phase.START, field_71305_c[0]));
        field_71305_c[0].func_72835_b();
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(net.minecraftforge.fml.relauncher.Side.SERVER, TickEvent.Phase.END, field_71305_c[0]));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        ticks++;
    }
    @Override public String func_70005_c_() { return "Server"; }
    @Override public void func_145747_a(ITextComponent m) { System.out.println("[Server] " + TextFormatting.func_110646_a(m.func_150254_d())); }
    @Override public boolean func_70003_b(int level, String cmd) { return true; }
    @Override public World func_130014_f_() { return field_71305_c[0]; }
    /**
     * Minecraft returns the origin, (0, 0, 0), here.
     */
    @Override public BlockPos func_180425_c() { return new BlockPos(0, 4, 0); }
    @Override public MinecraftServer func_184102_h() { return this; }
}
