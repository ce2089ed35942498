// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.eventbus;
import net.minecraftforge.eventbus.api.*;
import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
/**
 * Forge resolves a lambda listener's event type when the listener is added. This bus instead finds
 * the type by trial at post time. As a result, a lambda listener whose type is never posted is
 * never checked.
 */
public class EventBus implements IEventBus {
    private static final class Listener {
        final Object owner; final EventPriority priority; final boolean receiveCanceled; Class<?> type; final Class<?> generic; final Consumer<Event> call;
        final Map<Class<?>, Boolean> fits = new HashMap<>();
        Listener(Object owner, EventPriority p, boolean rc, Class<?> type, Class<?> generic, Consumer<Event> call) { this.owner = owner; priority = p; receiveCanceled = rc; this.type = type; this.generic = generic; this.call = call; }
    }
    private final List<Listener> listeners = new ArrayList<>();
    private void add(Listener l) { listeners.add(l); listeners.sort(Comparator.comparingInt(x -> x.priority.ordinal())); }
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) for (Method m : c.getDeclaredMethods()) {
            SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
            if (s == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but not one Event parameter");
            m.setAccessible(true);
            Class<?> generic = null; Type pt = m.getGenericParameterTypes()[0];
            if (pt instanceof ParameterizedType p && GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0])) {
                Type a = p.getActualTypeArguments()[0];
                if (a instanceof Class<?> ac) generic = ac; else if (a instanceof ParameterizedType ap) generic = (Class<?>) ap.getRawType();
            }
            Object inst = isClass ? null : target;
            add(new Listener(target, s.priority(), s.receiveCanceled(), m.getParameterTypes()[0], generic, e -> {
                try { m.invoke(inst, e); }
                catch (InvocationTargetException ex) { if (ex.getCause() instanceof RuntimeException r) throw r; if (ex.getCause() instanceof Error er) throw er; throw new RuntimeException(ex.getCause()); }
                catch (IllegalAccessException ex) { throw new RuntimeException(ex); }
            }));
        }
    }
    public void unregister(Object target) { listeners.removeIf(l -> l.owner == target); }
    @SuppressWarnings("unchecked")
    private <T extends Event> void addL(EventPriority p, boolean rc, Class<?> type, Class<?> generic, Consumer<T> c) { add(new Listener(c, p, rc, type, generic, e -> c.accept((T) e))); }
    public <T extends Event> void addListener(Consumer<T> c) { addL(EventPriority.NORMAL, false, null, null, c); }
    public <T extends Event> void addListener(EventPriority p, Consumer<T> c) { addL(p, false, null, null, c); }
    public <T extends Event> void addListener(EventPriority p, boolean rc, Consumer<T> c) { addL(p, rc, null, null, c); }
    public <T extends Event> void addListener(EventPriority p, boolean rc, Class<T> type, Consumer<T> c) { addL(p, rc, type, null, c); }
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> g, Consumer<T> c) { addL(EventPriority.NORMAL, false, null, g, c); }
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> g, EventPriority p, Consumer<T> c) { addL(p, false, null, g, c); }
    public boolean post(Event event) {
        for (Listener l : new ArrayList<>(listeners)) {
            if (l.generic != null && !(event instanceof GenericEvent<?> ge && ge.getGenericType() == l.generic)) continue;
            if (event.isCanceled() && !l.receiveCanceled) continue;
            if (l.type != null) { if (l.type.isInstance(event)) l.call.accept(event); continue; }
            // a lambda listener: its event type is learnt from the first events it accepts or refuses (the cast fails right at the call)
            Boolean fit = l.fits.get(event.getClass());
            if (Boolean.FALSE.equals(fit)) continue;
            try { l.call.accept(event); l.fits.put(event.getClass(), true); }
            catch (ClassCastException ex) {
                // A ClassCastException is rethrown when it comes from inside a listener's body,
                // where the top frame is not EventBus. It is also rethrown when the event class
                // was already marked as fitting. In neither case is it taken as a type mismatch.
                if (fit == null && ex.getStackTrace().length > 0 && ex.getStackTrace()[0].getClassName().equals(EventBus.class.getName())) l.fits.put(event.getClass(), false);
                else throw ex;
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
