package app.util.function;

/** Represents an operation that accepts a single input argument, and return a boolean value as a result. The function is allowed to throw. */
public interface ThrowingPredicate<T> {

    /**
     * Single-argument test that may throw checked exceptions instead of returning false.
     */
    boolean test(T t) throws Exception;

}
