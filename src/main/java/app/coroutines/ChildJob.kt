package app.coroutines

/**
 * A Job that also accepts childCancelled with a cause and returns a Boolean.
 */
public interface ChildJob : Job {
    public fun childCancelled(cause: Throwable): Boolean
}
