package app.util.function;

/** Represents an operation that accepts a single input argument and to returns no result. The function is allowed to throw. */
public interface ThrowingConsumer<T> {

    /**
     * Consumes a value with no result; checked exceptions pass to the caller.
     */
    void accept(T value) throws Exception;

}
