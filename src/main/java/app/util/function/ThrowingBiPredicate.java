package app.util.function;

/** Represents an operation that accepts two arguments. The function is allowed to throw. */
public interface ThrowingBiPredicate<T1, T2> {
    /**
     * Two-argument test that may throw checked exceptions instead of returning false.
     */
    boolean test(T1 value1, T2 value2) throws Exception;
}
