/*
 * Lifecycle controls and status queries for a single load request, driven and consulted by a
 * RequestCoordinator.
 */
package app.image.request;

public interface Request {

    void begin();

    void clear();

    boolean isEquivalentTo(Request other);

    boolean isComplete();

    boolean isResourceSet();

    boolean isCancelled();

    boolean isRunning();

    void startIfIdle();

    boolean isFailed();
}
