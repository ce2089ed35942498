// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraftforge.fml.common.eventhandler;
import java.lang.reflect.*;
import java.util.*;
public class EventBus {
    private static final class Listener {
        final Object owner; final Method m; final Class<?> type; final Type generic; final EventPriority prio; final boolean recvCanceled; final long order;
        Listener(Object owner, Method m, long order) {
            this.owner = owner; this.m = m; this.order = order; type = m.getParameterTypes()[0];
            Type p = m.getGenericParameterTypes()[0];
            Type g = p instanceof ParameterizedType ? ((ParameterizedType) p).getActualTypeArguments()[0] : null;
            generic = g instanceof ParameterizedType ? ((ParameterizedType) g).getRawType() : g instanceof Class ? g : null;
            SubscribeEvent s = m.getAnnotation(SubscribeEvent.class); prio = s.priority(); recvCanceled = s.receiveCanceled();
        }
    }
    private final List<Listener> listeners = new ArrayList<>();
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());
    private long counter;
    public synchronized void register(Object target) {
        if (!registered.add(target)) return;
        boolean isClass = target instanceof Class;
        Class<?> c = isClass ? (Class<?>) target : target.getClass();
        // Only the class and its superclasses are scanned, so @SubscribeEvent methods declared in
        // interfaces are missed, while Forge also checks the target's interfaces.
        for (Class<?> k = c; k != null && k != Object.class; k = isClass ? null : k.getSuperclass())
            for (Method m : k.getDeclaredMethods()) {
                if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) throw new IllegalArgumentException("Bad @SubscribeEvent method " + m);
                m.setAccessible(true);
                listeners.add(new Listener(isClass ? null : target, m, counter++));
            }
        listeners.sort(Comparator.<Listener>comparingInt(l -> l.prio.ordinal()).thenComparingLong(l -> l.order));
    }
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) { snapshot = new ArrayList<>(listeners); }
        Type g = event instanceof GenericEvent ? ((GenericEvent<?>) event).getGenericType() : null;
        // Listeners run in priority order and then registration order, but unlike Forge the bus
        // never sets the event's phase.
        for (Listener l : snapshot) {
            if (!l.type.isInstance(event)) continue;
            if (g != null && l.generic != null && l.generic != g) continue;
            if (event.isCanceled() && !l.recvCanceled) continue;
            try { l.m.invoke(l.owner, event); }
            catch (InvocationTargetException e) { Throwable t = e.getCause(); if (t instanceof RuntimeException) throw (RuntimeException) t; if (t instanceof Error) throw (Error) t; throw new RuntimeException(t); }
            catch (IllegalAccessException e) { throw new RuntimeException(e); }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
