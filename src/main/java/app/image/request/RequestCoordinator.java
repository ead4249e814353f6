/*
 * Lets child requests ask permission to set images or notify status changes, and report their
 * success or failure.
 */
package app.image.request;

public interface RequestCoordinator {

    boolean isAnyResourceSet();

    boolean canSetImage(Request request);

    void onRequestFailed(Request request);

    boolean canNotifyCleared(Request request);

    void onRequestSuccess(Request request);

    boolean canNotifyStatusChanged(Request request);
}
