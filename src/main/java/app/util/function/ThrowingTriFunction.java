package app.util.function;

/** Represents an operation that accepts three arguments. The function is allowed to throw. */
public interface ThrowingTriFunction<T1,T2,T3,R> {

    /**
     *
     * @param t1 the first argument
     * @param t2 the second argument
     * @param t3 the third argument
     * @return result of the function
     * @throws Exception if throws
     */
    R apply(T1 t1, T2 t2, T3 t3) throws Exception;

}
