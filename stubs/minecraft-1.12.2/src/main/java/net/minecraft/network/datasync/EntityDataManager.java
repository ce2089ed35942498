// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.network.datasync;
import java.util.*;
import net.minecraft.entity.Entity;
public class EntityDataManager {
    private static final Map<Class<?>, Integer> NEXT = new HashMap<>();
    private final Map<Integer, Object> values = new TreeMap<>();
    public EntityDataManager(Entity e) { }
    public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> c, DataSerializer<T> s) {
        int id = 0;
        for (Class<?> k = c.getSuperclass(); k != null; k = k.getSuperclass()) if (NEXT.containsKey(k)) { id = NEXT.get(k); break; }
        // Unlike Minecraft, ids past 254 don't throw.
        id = Math.max(id, NEXT.getOrDefault(c, 0)); NEXT.put(c, id + 1);
        return new DataParameter<>(id, s);
    }
    public <T> void func_187214_a(DataParameter<T> key, T value) { if (values.containsKey(key.func_187155_a())) throw new IllegalArgumentException("Duplicate id value for " + key.func_187155_a() + "!"); values.put(key.func_187155_a(), value); }
    @SuppressWarnings("unchecked") public <T> T func_187225_a(DataParameter<T> key) { return (T) values.get(key.func_187155_a()); }
    /**
     * Unlike Minecraft, no dirty flag or entity notification follows.
     */
    public <T> void func_187227_b(DataParameter<T> key, T value) { values.put(key.func_187155_a(), value); }
    public void standInCopyFrom(EntityDataManager o) { values.putAll(o.values); }
}
