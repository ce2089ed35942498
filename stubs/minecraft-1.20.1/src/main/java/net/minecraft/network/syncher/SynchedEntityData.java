// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.network.syncher;
import java.util.*;
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> COUNTS = new HashMap<>();
    private final Map<Integer, Object> items = new HashMap<>();
    public static <T> EntityDataAccessor<T> m_135353_(Class<?> owner, EntityDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = owner.getSuperclass(); c != null; c = c.getSuperclass()) if (COUNTS.containsKey(c)) { id = COUNTS.get(c); break; }
        id = Math.max(id, COUNTS.getOrDefault(owner, id));
        COUNTS.put(owner, id + 1);
        return new EntityDataAccessor<>(id, serializer);
    }
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (items.containsKey(key.id())) throw new IllegalArgumentException("Duplicate id value for " + key.id() + "!");
        items.put(key.id(), value);
    }
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) { return (T) items.get(key.id()); }
    /**
     * Unlike Minecraft, no change callback reaches the entity and nothing is marked for syncing.
     */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { items.put(key.id(), value); }
    public void copyFrom(SynchedEntityData other) { items.putAll(other.items); }
}
