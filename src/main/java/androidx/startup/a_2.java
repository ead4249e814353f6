/*
 * Runs startup initializers through a lazily created, process-wide instance. Discovery reads the
 * meta-data of InitializationProvider's manifest entry and keeps the keys whose value equals the
 * startup marker string. It loads each such key as a class name, records the classes implementing
 * Initializer in b and creates them through b(). b() builds each class's dependencies depth-first
 * before the class itself, caches every result in a by class, and detects cycles with a set shared
 * across one discovery pass. The lock in e guards both singleton creation and every initializer
 * run, and failures reach callers as StartupException.
 */
package androidx.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import appstartup.Initializer;
import appstartup.StartupStrings;
import tracing.Trace;

public final class a_2 {

    /**
     * Volatile, so a thread passing the unlocked null check in getInstance sees a fully built
     * instance.
     */
    private static volatile a_2 d;

    /**
     * Single lock shared by getInstance and b(), so no two initializer runs overlap across
     * threads.
     */
    private static final Object e = new Object();

    /**
     * Application context, so the singleton never keeps a shorter-lived context such as an
     * activity.
     */
    final Context c;
    /**
     * Initializer classes named in the provider meta-data, added during discovery.
     */
    final Set<Class<? extends Initializer<?>>> b;
    /**
     * Cache from initializer class to the value its create() returned. Presence is tested with
     * containsKey, so a null result still counts as done.
     */
    final Map<Class<?>, Object> a;

    a_2(Context context) {
        c = context.getApplicationContext();
        b = new HashSet<>();
        a = new HashMap<>();
    }

    public static a_2 getInstance(Context context) {
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from building two instances. Only the first caller's context is ever used.
        if (d == null) {
            synchronized (e) {
                if (d == null) {
                    d = new a_2(context);
                }
            }
        }
        return d;
    }

    // Initializers are listed as provider meta-data whose value equals the startup marker string.
    @SuppressWarnings("unchecked")
    void discoverAndInitialize() {
        try {
            Trace.beginSection("Startup");
            ComponentName provider = new ComponentName(c.getPackageName(), InitializationProvider.class.getName());
            // An undeclared provider throws NameNotFoundException, which is rethrown below as
            // StartupException.
            ProviderInfo providerInfo = c.getPackageManager().getProviderInfo(provider, PackageManager.GET_META_DATA);
            Bundle metadata = providerInfo.metaData;
            String startup = c.getString(StartupStrings.startup_marker);
            // Without meta-data, nothing is discovered and no initializer runs.
            if (metadata != null) {
                Set<Class<?>> initializing = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    // A value that is not a string comes back as the null default and never
                    // matches the marker.
                    String value = metadata.getString(key, null);
                    if (startup.equals(value)) {
                        // A key naming an absent class throws ClassNotFoundException. A class that
                        // exists but does not implement Initializer is skipped.
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            Class<? extends Initializer<?>> component = (Class<? extends Initializer<?>>) clazz;
                            b.add(component);
                            // One initializing set serves the whole loop. Each successful chain
                            // removes what it added, so the set is empty again before the next
                            // key.
                            b(component, initializing);
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException exception) {
            throw new StartupException(exception);
        } finally {
            Trace.b();
        }
    }

    // Creates the initializer after its dependencies, reusing cached results and failing on cycles.
    @SuppressWarnings("unchecked")
    <T> T b(Class<? extends Initializer<?>> component, Set<Class<?>> initializing) {
        // The lock is held for the whole run. Recursive calls for dependencies re-enter the same
        // monitor, which Java allows for the owning thread.
        synchronized (e) {
            boolean traceStarted = Trace.isEnabled();
            try {
                if (traceStarted) {
                    Trace.beginSection(component.getSimpleName());
                }

                // initializing holds the chain now being built. Example: A lists B and B lists A.
                // A is added, then B is added, then B asks for A, finds it in the set, and this
                // throws. The enclosing calls then wrap the error in StartupException.
                if (initializing.contains(component)) {
                    String message = String.format(
                            "Cannot initialize %s. Cycle detected.", component.getName()
                    );
                    throw new IllegalStateException(message);
                }

                Object result;
                // Only uncached classes are built; a cached class returns its stored value.
                if (!a.containsKey(component)) {
                    initializing.add(component);
                    try {
                        Class<? extends Initializer<?>> clazz = (Class<? extends Initializer<?>>) component;
                        // Needs an accessible no-argument constructor; any reflective failure
                        // reaches the catch below.
                        Object instance = clazz.getDeclaredConstructor().newInstance();
                        Initializer<?> initializer = (Initializer<?>) instance;
                        List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();

                        if (!dependencies.isEmpty()) {
                            for (Class<? extends Initializer<?>> dependency : dependencies) {
                                // Dependencies already in the cache are skipped. Their results are
                                // not passed on, since create() only receives the context.
                                if (!a.containsKey(dependency)) {
                                    b(dependency, initializing);
                                }
                            }
                        }

                        // Reached only after every dependency has been created and cached in a.
                        result = initializer.create(c);
                        // The cycle check runs before the cache lookup. Without this removal, a
                        // later request for the same class would be reported as a cycle, for
                        // example a second discovered key that is already built as a dependency.
                        initializing.remove(component);
                        a.put(component, result);
                    } catch (Throwable throwable) {
                        throw new StartupException(throwable);
                    }
                } else {
                    result = a.get(component);
                }
                // Unchecked cast; the caller picks T, and a mismatch only shows where the value is
                // used.
                return (T) result;
            } finally {
                Trace.b();
            }
        }
    }
}
