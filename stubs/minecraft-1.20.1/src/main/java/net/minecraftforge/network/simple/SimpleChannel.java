// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.network.simple;
import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;
import java.util.*;
import java.util.function.*;
public class SimpleChannel {
    private record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {}
    private record Packet(byte[] bytes, ServerPlayer player) {}
    private final ResourceLocation name; private final Map<Integer, Message<?>> byId = new LinkedHashMap<>(); private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Deque<Packet> toClient = new ArrayDeque<>(), toServer = new ArrayDeque<>();
    public static ServerPlayer clientPlayer;
    public SimpleChannel(ResourceLocation name) { this.name = name; }
    public ResourceLocation getName() { return name; }
    public List<String> messageNames() { return byId.values().stream().map(m -> m.id + ":" + m.type.getSimpleName() + m.direction.map(d -> "(" + d + ")").orElse("")).toList(); }
    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> enc, Function<FriendlyByteBuf, M> dec, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) { registerMessage(id, type, enc, dec, handler, Optional.empty()); }
    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> enc, Function<FriendlyByteBuf, M> dec, BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> dir) {
        if (byId.containsKey(id)) throw new IllegalArgumentException("Duplicate message id " + id + " on " + name);
        Message<M> m = new Message<>(id, type, enc, dec, handler, dir); byId.put(id, m); byType.put(type, m);
    }
    @SuppressWarnings("unchecked")
    private <M> byte[] encode(M msg, NetworkDirection dir) {
        Message<M> m = (Message<M>) byType.get(msg.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered message " + msg.getClass().getName() + " on " + name);
        if (m.direction.isPresent() && m.direction.get() != dir) throw new IllegalStateException(msg.getClass().getSimpleName() + " may only be sent " + m.direction.get());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(m.id); m.encoder.accept(msg, buf);
        byte[] b = new byte[buf.readableBytes()]; buf.readBytes(b); return b;
    }
    @SuppressWarnings("unchecked")
    private <M> void handle(byte[] bytes, NetworkDirection dir, ServerPlayer sender) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.wrappedBuffer(bytes));
        Message<M> m = (Message<M>) byId.get((int) buf.readByte());
        M msg = m.decoder.apply(buf);
        if (buf.isReadable()) throw new IllegalStateException(m.type.getSimpleName() + " left " + buf.readableBytes() + " bytes unread");
        NetworkEvent.Context ctx = new NetworkEvent.Context(dir, sender);
        m.handler.accept(msg, () -> ctx);
    }
    public <M> void send(PacketDistributor.PacketTarget target, M msg) {
        byte[] b = encode(msg, NetworkDirection.PLAY_TO_CLIENT);
        // Only packets for clientPlayer are queued; the rest are dropped, unlike Forge, which
        // sends to each target player.
        for (ServerPlayer p : target.players()) if (p == clientPlayer) toClient.add(new Packet(b, p));
    }
    /**
     * Nothing is handled until deliverToClient or deliverToServer drains the queue, unlike Forge's
     * real network sending.
     */
    public <M> void sendToServer(M msg) { toServer.add(new Packet(encode(msg, NetworkDirection.PLAY_TO_SERVER), clientPlayer)); }
    public void deliverToClient() { while (!toClient.isEmpty()) handle(toClient.poll().bytes, NetworkDirection.PLAY_TO_CLIENT, null); }
    public void deliverToServer() { while (!toServer.isEmpty()) { Packet p = toServer.poll(); handle(p.bytes, NetworkDirection.PLAY_TO_SERVER, clientPlayer); } }
}
