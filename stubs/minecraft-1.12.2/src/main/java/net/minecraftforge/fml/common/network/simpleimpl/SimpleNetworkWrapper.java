// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.fml.common.network.simpleimpl;
import io.netty.buffer.*;
import java.util.*;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
public class SimpleNetworkWrapper {
    public static MinecraftServer standInServer;
    public static boolean standInClientReady;
    private static final class Reg { final int id; final Class<? extends IMessage> type; final IMessageHandler<IMessage, IMessage> handler; final Side side; Reg(int id, Class<? extends IMessage> t, IMessageHandler<IMessage, IMessage> h, Side s) { this.id = id; type = t; handler = h; side = s; } }
    private final String name;
    private final Map<Integer, Reg> byId = new LinkedHashMap<>();
    private final Map<Class<?>, List<Reg>> byType = new HashMap<>();
    public final List<String> standInLog = new ArrayList<>();
    public SimpleNetworkWrapper(String name) { this.name = name; }
    public String standInName() { return name; }
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int id, Side side) {
        try { registerMessage(handler.getDeclaredConstructor().newInstance(), type, id, side); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
    }
    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> handler, Class<REQ> type, int id, Side side) {
        Reg r = new Reg(id, type, (IMessageHandler<IMessage, IMessage>) handler, side);
        byId.put(id, r); byType.computeIfAbsent(type, k -> new ArrayList<>()).add(r);
    }
    public List<String> standInDescribe() { List<String> l = new ArrayList<>(); byId.values().forEach(r -> l.add(r.id + " " + r.type.getSimpleName() + " -> " + r.side)); return l; }
    /**
     * A message is written to a buffer, read back and handled at once on the calling thread,
     * whereas Forge sends it over the network and handles it later on a network thread.
     */
    private void deliver(IMessage msg, Side to, EntityPlayerMP player) {
        Reg reg = null;
        for (Reg r : byType.getOrDefault(msg.getClass(), Collections.emptyList())) if (r.side == to) reg = r;
        if (reg == null) throw new IllegalArgumentException("Message " + msg.getClass().getName() + " is not registered for side " + to + " on channel " + name);
        // Client-bound messages are dropped without notice until standInClientReady is set.
        if (to == Side.CLIENT && !standInClientReady) return;
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(reg.id); msg.toBytes(buf);
        Reg in = byId.get((int) buf.readByte());
        IMessage decoded;
        try { decoded = in.type.getDeclaredConstructor().newInstance(); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
        decoded.fromBytes(buf);
        standInLog.add(in.type.getSimpleName() + " -> " + to);
        // Client-side contexts get a null handler, where Forge supplies the client's.
        IMessage reply = in.handler.onMessage(decoded, new MessageContext(to == Side.SERVER ? player.field_71135_a : null, to));
        if (reply != null) deliver(reply, to == Side.SERVER ? Side.CLIENT : Side.SERVER, player);
    }
    public void sendTo(IMessage msg, EntityPlayerMP player) { deliver(msg, Side.CLIENT, player); }
    public void sendToAllTracking(IMessage msg, Entity e) { if (e.field_70170_p instanceof WorldServer) for (EntityPlayerMP p : ((WorldServer) e.field_70170_p).standInTrackers(e)) sendTo(msg, p); }
    public void sendToServer(IMessage msg) { deliver(msg, Side.SERVER, standInServer.func_184103_al().func_181057_v().get(0)); }
}
