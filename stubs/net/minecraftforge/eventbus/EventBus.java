// Stand-in for Forge 47's EventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    // type null: a lambda; what it takes shows by the cast its accept() makes first
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> fn, Set<Class<?>> misses) {}
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Set<Object> registered = ConcurrentHashMap.newKeySet();
    private void add(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> fn) {
        listeners.add(new Listener(priority, receiveCanceled, type, fn, ConcurrentHashMap.newKeySet()));
        listeners.sort(Comparator.comparing(Listener::priority));
    }
    // a Class: its public static @SubscribeEvent methods; an object: its public instance ones
    @Override public void register(Object target) {
        if (!registered.add(target)) return;
        boolean isClass = target instanceof Class;
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            m.setAccessible(true);
            // The first parameter is taken unchecked; the game throws for a subscriber that does
            // not take exactly one Event.
            add(sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0], e -> {
                try { m.invoke(isClass ? null : target, e); }
                catch (InvocationTargetException x) { if (x.getCause() instanceof RuntimeException r) throw r; throw new IllegalStateException(x.getCause()); }
                catch (IllegalAccessException x) { throw new IllegalStateException(x); }
            });
        }
    }
    /**
     * The game resolves the event type when the listener is added; here it is learned from failed
     * casts during post.
     */
    @SuppressWarnings("unchecked")
    @Override public <T extends Event> void addListener(Consumer<T> consumer) { add(EventPriority.NORMAL, false, null, (Consumer<Event>) consumer); }
    @Override public boolean post(Event event) {
        for (Listener l : listeners) {
            if (l.type != null ? !l.type.isInstance(event) : l.misses.contains(event.getClass())) continue;
            if (event.isCanceled() && !l.receiveCanceled) continue;
            try { l.fn.accept(event); }
            catch (ClassCastException x) { // thrown here, not in listener code: the lambda's cast (its frame is hidden)
                if (l.type != null || !x.getStackTrace()[0].getClassName().equals(EventBus.class.getName())) throw x;
                l.misses.add(event.getClass());
            }
        }
        return event.isCanceled();
    }
}
