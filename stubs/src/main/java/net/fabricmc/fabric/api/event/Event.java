// Stand-in for Fabric API's Event: listeners in registration order behind one invoker.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T> {
    private final Class<? super T> type;
    private final Function<T[], T> factory;
    private final List<T> listeners = new ArrayList<>();
    protected volatile T invoker;

    Event(Class<? super T> type, Function<T[], T> factory) {
        this.type = type;
        this.factory = factory;
        update();
    }

    public final T invoker() {
        return invoker;
    }

    /**
     * No listener phases here, unlike Fabric API's Event, which orders listeners by phase.
     */
    public void register(T listener) {
        listeners.add(listener);
        update();
    }

    @SuppressWarnings("unchecked")
    private void update() {
        invoker = factory.apply(listeners.toArray((T[]) Array.newInstance(type, 0)));
    }
}
