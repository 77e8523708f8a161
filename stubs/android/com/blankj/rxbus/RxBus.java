// Stand-in for RxBus (com.blankj.rxbus.RxBus), written for this app: an event bus that hands each
// posted event to the callbacks registered for its type, on the main thread.
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Callbacks by subscriber, in the order they were registered. */
    private final Map<Object, List<Callback<?>>> callbacks = new LinkedHashMap<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    /** Registers a callback for events of the type given as the callback's type argument. */
    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        synchronized (callbacks) {
            List<Callback<?>> list = callbacks.get(subscriber);
            if (list == null) {
                list = new ArrayList<>();
                callbacks.put(subscriber, list);
            }
            list.add(callback);
        }
    }

    /** Delivers the event on the main thread to every callback whose type it is an instance of. */
    public void post(final Object event) {
        List<Callback<?>> targets = new ArrayList<>();
        synchronized (callbacks) {
            for (List<Callback<?>> list : callbacks.values()) {
                for (Callback<?> callback : list) {
                    if (callback.eventType.isInstance(event)) {
                        targets.add(callback);
                    }
                }
            }
        }
        for (final Callback<?> callback : targets) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isRegistered(callback)) {
                        callback.deliver(event);
                    }
                }
            });
        }
    }

    /** Removes every callback the subscriber registered. */
    public void unregister(Object subscriber) {
        synchronized (callbacks) {
            callbacks.remove(subscriber);
        }
    }

    private boolean isRegistered(Callback<?> callback) {
        synchronized (callbacks) {
            for (List<Callback<?>> list : callbacks.values()) {
                if (list.contains(callback)) {
                    return true;
                }
            }
            return false;
        }
    }

    public abstract static class Callback<T> {

        final Class<?> eventType = eventTypeOf(getClass());

        public abstract void onEvent(T t);

        @SuppressWarnings("unchecked")
        void deliver(Object event) {
            onEvent((T) event);
        }

        /** The type argument the subclass gave to Callback, e.g. UserInfo for Callback<UserInfo>. */
        private static Class<?> eventTypeOf(Class<?> callbackClass) {
            Type type = callbackClass.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
            return Object.class;
        }
    }
}
