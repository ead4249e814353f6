package my;

/**
 * Provider of one binding of the DI graph: the components' providers (SwitchProvider,
 * ScopedProvider) return the instance from {@link #get()}.
 * The Provide*Factory classes name this type as well but keep only their static provide methods,
 * so their get() is never reached.
 */
public interface DependencyProvider<T> {
    default T get() {
        throw new UnsupportedOperationException(getClass().getName() + " provides through its static method");
    }
}
