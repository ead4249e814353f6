package app.util.function;

/**
 * Represents a function that accepts two arguments and produces a result. The function is allowed to throw.
 */
public interface ThrowingBiFunction<T1,T2,R> {

    /**
     * Like a two-argument function, but may throw checked exceptions to the caller.
     */
    R apply(T1 t1, T2 t2) throws Exception;

}
