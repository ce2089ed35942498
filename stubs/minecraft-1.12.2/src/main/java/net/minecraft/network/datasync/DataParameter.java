// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.network.datasync;
public class DataParameter<T> {
    private final int id; private final DataSerializer<T> serializer;
    public DataParameter(int id, DataSerializer<T> s) { this.id = id; serializer = s; }
    public int func_187155_a() { return id; }
}
