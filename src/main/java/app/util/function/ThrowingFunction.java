package app.util.function;

/**
 * Represents a function that accepts one argument and produces a result. The function is allowed to throw.
 *
 */
public interface ThrowingFunction<T,R> {

    /**
     * Single-argument function that may throw checked exceptions to the caller.
     */
    R apply(T t) throws Exception;

}
