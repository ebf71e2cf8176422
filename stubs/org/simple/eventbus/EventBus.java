// Stand-in for AndroidEventBus (org.simple.eventbus), written from this app's calls; no code of
// the library was copied or recalled.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {

    static final String DEFAULT_TAG = "default_tag";
    private static final String LOG_TAG = "EventBus";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    // One background thread, so ASYNC events run in the order they were posted
    // (an "up" is never overtaken by the "stop" posted after it).
    private final ExecutorService asyncExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "EventBus-async");
        t.setDaemon(true);
        return t;
    });

    public static EventBus getDefault() {
        return DEFAULT;
    }

    // Subscribes every @Subscriber method (private ones too) of the object's class and superclasses.
    // Registering the same object again changes nothing.
    public synchronized void register(Object subscriber) {
        if (subscriber == null || isRegistered(subscriber)) {
            return;
        }
        Set<String> seen = new HashSet<>();
        for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            Method[] methods;
            try {
                methods = c.getDeclaredMethods();
            } catch (LinkageError e) {
                continue;
            }
            for (Method m : methods) {
                Subscriber a = m.getAnnotation(Subscriber.class);
                if (a == null || m.isBridge() || m.getParameterTypes().length != 1) {
                    continue;
                }
                // An override in a subclass already stands for the superclass method.
                if (!seen.add(m.getName() + "(" + m.getParameterTypes()[0].getName() + ")")) {
                    continue;
                }
                m.setAccessible(true);
                subscriptions.add(new Subscription(subscriber, m, a.tag(), a.mode()));
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                s.active = false;
                subscriptions.remove(s);
            }
        }
    }

    // Delivers the event to every subscriber method with this tag whose parameter accepts it.
    public void post(Object event, String tag) {
        for (Subscription s : subscriptions) {
            if (s.tag.equals(tag) && s.type.isInstance(event)) {
                deliver(s, event);
            }
        }
    }

    private void deliver(final Subscription s, final Object event) {
        switch (s.mode) {
            case POST:
                s.invoke(event);
                break;
            case ASYNC:
                asyncExecutor.execute(() -> {
                    if (!s.active) {
                        return;
                    }
                    try {
                        s.invoke(event);
                    } catch (RuntimeException | Error e) {
                        Log.e(LOG_TAG, "subscriber " + s.method + " failed", e);
                    }
                });
                break;
            case MAIN:
            default:
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    s.invoke(event);
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (s.active) {
                            s.invoke(event);
                        }
                    });
                }
                break;
        }
    }

    private boolean isRegistered(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                return true;
            }
        }
        return false;
    }

    // Framework and JDK classes hold no subscriber methods; skipping them also avoids loading them.
    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.")
                || name.startsWith("android.") || name.startsWith("androidx.");
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final Class<?> type;
        final String tag;
        final ThreadMode mode;
        // Cleared on unregister, so events already queued for the object are dropped.
        volatile boolean active = true;

        Subscription(Object subscriber, Method method, String tag, ThreadMode mode) {
            this.subscriber = subscriber;
            this.method = method;
            this.type = method.getParameterTypes()[0];
            this.tag = tag;
            this.mode = mode;
        }

        void invoke(Object event) {
            try {
                method.invoke(subscriber, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
