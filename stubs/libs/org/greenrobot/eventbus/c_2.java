/*
 * Stand-in for greenrobot EventBus's EventBus class under its obfuscated name. register looks up the
 * subscriber's public one-parameter methods marked @j (in its class and superclasses), post calls each
 * one whose parameter type accepts the event's class, on the thread its ThreadMode names. postSticky
 * also keeps the event, per class, and register hands kept events to sticky methods.
 * Obfuscated names: a() getDefault, a(o) register, b(o) isRegistered, c(o) unregister, d(e) post,
 * f(e) postSticky, g(e) removeStickyEvent.
 */
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class c_2 {
    private static final String TAG = "EventBus";
    private static volatile c_2 sDefault;

    private final Map<Object, List<Subscription>> mSubscriptions = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> mStickyEvents = new ConcurrentHashMap<>();
    private final ExecutorService mExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, TAG);
            thread.setDaemon(true);
            return thread;
        }
    });

    /** getDefault */
    public static c_2 a() {
        if (sDefault == null) {
            synchronized (c_2.class) {
                if (sDefault == null) {
                    sDefault = new c_2();
                }
            }
        }
        return sDefault;
    }

    /** register */
    public void a(Object subscriber) {
        List<Subscription> subs = new CopyOnWriteArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> cls = subscriber.getClass(); cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("java.") || name.startsWith("android.")) {
                break;
            }
            for (Method method : cls.getDeclaredMethods()) {
                j annotation = method.getAnnotation(j.class);
                if (annotation == null || method.getParameterTypes().length != 1
                        || !Modifier.isPublic(method.getModifiers())) {
                    continue;
                }
                // A method overridden lower down was already taken from the subclass's view.
                if (seen.add(method.getName() + "(" + method.getParameterTypes()[0].getName() + ")")) {
                    subs.add(new Subscription(subscriber, method, annotation.a(), annotation.b()));
                }
            }
        }
        mSubscriptions.put(subscriber, subs);
        for (Subscription sub : subs) {
            if (!sub.sticky) {
                continue;
            }
            for (Object event : mStickyEvents.values()) {
                if (sub.eventType.isInstance(event)) {
                    deliver(sub, event);
                }
            }
        }
    }

    /** isRegistered */
    public boolean b(Object subscriber) {
        return mSubscriptions.containsKey(subscriber);
    }

    /** unregister */
    public void c(Object subscriber) {
        List<Subscription> subs = mSubscriptions.remove(subscriber);
        if (subs != null) {
            for (Subscription sub : subs) {
                sub.active = false;
            }
        }
    }

    /** post */
    public void d(Object event) {
        List<Subscription> targets = new ArrayList<>();
        for (List<Subscription> subs : mSubscriptions.values()) {
            for (Subscription sub : subs) {
                if (sub.eventType.isInstance(event)) {
                    targets.add(sub);
                }
            }
        }
        for (Subscription sub : targets) {
            deliver(sub, event);
        }
    }

    /** postSticky: keeps the event as the last one of its class, then posts it. */
    public void f(Object event) {
        mStickyEvents.put(event.getClass(), event);
        d(event);
    }

    /** removeStickyEvent: drops the kept event when it is the one given. */
    public boolean g(Object event) {
        return mStickyEvents.remove(event.getClass(), event);
    }

    private void deliver(final Subscription sub, final Object event) {
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        Runnable call = new Runnable() {
            @Override
            public void run() {
                if (sub.active) {
                    invoke(sub, event);
                }
            }
        };
        switch (sub.threadMode) {
            case MAIN:
                if (onMain) {
                    call.run();
                } else {
                    new Handler(Looper.getMainLooper()).post(call);
                }
                break;
            case BACKGROUND:
                if (onMain) {
                    mExecutor.execute(call);
                } else {
                    call.run();
                }
                break;
            case ASYNC:
                mExecutor.execute(call);
                break;
            default:
                call.run();
        }
    }

    private static void invoke(Subscription sub, Object event) {
        try {
            sub.method.invoke(sub.subscriber, event);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "Could not dispatch event: " + event.getClass() + " to subscribing class "
                    + sub.subscriber.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    /** One subscriber method of one registered object. */
    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final Class<?> eventType;
        final ThreadMode threadMode;
        final boolean sticky;
        volatile boolean active = true;

        Subscription(Object subscriber, Method method, ThreadMode threadMode, boolean sticky) {
            this.subscriber = subscriber;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
            this.threadMode = threadMode;
            this.sticky = sticky;
        }
    }
}
