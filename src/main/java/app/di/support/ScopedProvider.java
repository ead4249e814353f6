/*
 * Wraps a DependencyProvider so that its delegate runs once and later get calls return the cached
 * result, using double-checked locking on volatile fields. The of method does not wrap a provider
 * that is already scoped.
 */
package app.di.support;

import my.DependencyProvider;

/** Caches the value returned from a delegate, thereby making it a "Singleton". */
public final class ScopedProvider<T> implements DependencyProvider<T> {
    private static final Object UNINITIALIZED = new Object();

    public static <P extends DependencyProvider<T>, T> DependencyProvider<T> of(P delegate) {
        Preconditions.checkNotNull(delegate);
        // An existing ScopedProvider is returned unchanged, so there is one cache rather than two
        // nested ones.
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        return new ScopedProvider<>(delegate);
    }

    private static Object checkRecursiveResult(Object oldValue, Object newValue) {
        // Accepts the new value when nothing was cached yet, or when a reentrant call already
        // cached the very same object.
        if (!(oldValue != UNINITIALIZED) || oldValue == newValue) {
            return newValue;
        }
        throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                        + "different results: "
                        + oldValue
                        + " & "
                        + newValue
                        + ". This is likely "
                        + "due to a circular dependency.");
    }

    /**
     * UNINITIALIZED marks the empty cache, so a null from the delegate is still cached as a real
     * value.
     */
    private volatile Object instance = UNINITIALIZED;
    // Only set provider to null when instance has been initialized
    private volatile DependencyProvider<T> delegate;

    private ScopedProvider(DependencyProvider<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // Double-checked locking: the delegate is invoked at most once.
        T tempInstance = (T) instance;
        if (tempInstance == UNINITIALIZED) {
            synchronized (this) {
                tempInstance = (T) instance;
                if (tempInstance == UNINITIALIZED) {
                    tempInstance = delegate.get();
                    // Reading instance again here catches a value stored by a recursive get made
                    // inside delegate.get. Clearing delegate afterwards lets the delegate be
                    // garbage-collected.
                    instance = checkRecursiveResult(instance, tempInstance);
                    delegate = null;
                }
            }
        }
        return tempInstance;
    }
}
