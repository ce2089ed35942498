// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.common.capabilities;
import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.Callable;
public enum CapabilityManager {
    INSTANCE;
    private final Map<String, Capability<?>> providers = new HashMap<>();
    private final List<Field> injects = new ArrayList<>();
    public void standInInjectInto(Field f) { f.setAccessible(true); injects.add(f); inject(); }
    /**
     * Ignores storage and factory; Forge keeps both on the capability.
     */
    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        String n = type.getName().intern();
        if (providers.containsKey(n)) throw new IllegalArgumentException("Can not register a capability implementation multiple times: " + n);
        providers.put(n, new Capability<>(n));
        inject();
    }
    private void inject() {
        for (Field f : injects) {
            Capability<?> c = providers.get(f.getAnnotation(CapabilityInject.class).value().getName());
            if (c != null) try { f.set(null, c); } catch (IllegalAccessException e) { throw new RuntimeException(e); }
        }
    }
}
