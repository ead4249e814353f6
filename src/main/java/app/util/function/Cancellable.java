package app.util.function;

/**
 * An action that can be cancelled. The cancellation is allowed to throw.
 */
public interface Cancellable {

    /**
     * Undoes a started action; failures during cancel propagate as checked exceptions.
     */
    void cancel() throws Exception;

}
