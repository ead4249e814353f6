package app.util.function;

/** Represents an operation that accepts four arguments. The function is allowed to throw. */
public interface ThrowingQuadFunction<T1,T2,T3,T4,R> {

    /**
     *
     * @param t1 the first argument
     * @param t2 the second argument
     * @param t3 the third argument
     * @param t4 the fourth argument
     * @return result of the function
     * @throws Exception if throws
     */
    R apply(T1 t1, T2 t2, T3 t3, T4 t4) throws Exception;

}
