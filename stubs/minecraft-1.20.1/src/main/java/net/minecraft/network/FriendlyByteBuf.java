// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.network;
import io.netty.buffer.*;
import java.nio.charset.StandardCharsets;
public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    public FriendlyByteBuf(ByteBuf buf) { super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE); writeBytes(buf); }
    public FriendlyByteBuf writeVarInt(int v) { while ((v & -128) != 0) { writeByte(v & 127 | 128); v >>>= 7; } writeByte(v); return this; }
    /**
     * Accepts any number of continuation bytes; Minecraft throws once a VarInt runs past five
     * bytes.
     */
    public int readVarInt() { int v = 0, s = 0; byte b; do { b = readByte(); v |= (b & 127) << s; s += 7; } while ((b & 128) != 0); return v; }
    public FriendlyByteBuf m_130070_(String s) { byte[] b = s.getBytes(StandardCharsets.UTF_8); writeVarInt(b.length); writeBytes(b); return this; }
    public String m_130277_() { byte[] b = new byte[readVarInt()]; readBytes(b); return new String(b, StandardCharsets.UTF_8); }
}
