// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.util.registry;
import java.util.*;
public class RegistryNamespaced<K, V> implements Iterable<V> {
    protected final Map<K, V> byKey = new LinkedHashMap<>();
    protected final Map<V, K> byValue = new HashMap<>();
    public void func_82595_a(K key, V value) { byKey.put(key, value); byValue.put(value, key); }
    public V func_82594_a(K key) { return byKey.get(key); }
    public K func_177774_c(V value) { return byValue.get(value); }
    public Set<K> func_148742_b() { return Collections.unmodifiableSet(byKey.keySet()); }
    @Override public Iterator<V> iterator() { return byKey.values().iterator(); }
}
