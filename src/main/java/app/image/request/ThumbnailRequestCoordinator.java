/*
 * Pairs a full request with a thumbnail request. setRequests must run before almost every other
 * method, because they dereference both children. A permission check passes only when the parent,
 * if there is one, agrees and the asking request is the full one, or is the thumbnail once the
 * full one has a resource. Status queries report the full request until it has a resource, then
 * the thumbnail. A success from any request other than the thumbnail starts the thumbnail, and
 * only the thumbnail's success is passed up to the parent.
 */
package app.image.request;

/**
 * Coordinates a full size request and a thumbnail request under an optional parent coordinator.
 */
public final class ThumbnailRequestCoordinator implements RequestCoordinator, Request {

    /**
     * May be null: the can* checks then pass, and parentIsAnyResourceSet gives false.
     */
    private final RequestCoordinator parent;
    private Request full;
    private Request thumb;

    public ThumbnailRequestCoordinator(RequestCoordinator parent) {
        this.parent = parent;
    }

    private boolean isRequestRelated(Request request) {
        // Example: before full has a resource, only full qualifies; after that, thumb qualifies
        // too.
        return request.equals(full) || (full.isResourceSet() && request.equals(thumb));
    }

    private boolean parentCanSetImage() {
        return parent == null || parent.canSetImage(this);
    }

    private boolean parentCanNotifyStatus() {
        return parent == null || parent.canNotifyStatusChanged(this);
    }

    private boolean parentCanNotifyCleared() {
        return parent == null || parent.canNotifyCleared(this);
    }

    private boolean parentIsAnyResourceSet() {
        return parent != null && parent.isAnyResourceSet();
    }

    @Override
    public boolean isAnyResourceSet() {
        // True when the parent, the full request or the thumbnail has a resource.
        return parentIsAnyResourceSet() || full.isResourceSet() || thumb.isResourceSet();
    }

    @Override
    public boolean canSetImage(Request request) {
        return parentCanSetImage() && isRequestRelated(request);
    }

    @Override
    public void onRequestFailed(Request request) {
        if (parent != null) {
            // Reports this coordinator, not the child that failed; with no parent, the failure
            // goes nowhere.
            parent.onRequestFailed(this);
        }
    }

    @Override
    public boolean canNotifyCleared(Request request) {
        return parentCanNotifyCleared() && isRequestRelated(request);
    }

    @Override
    public void onRequestSuccess(Request request) {
        if (!request.equals(thumb)) {
            // A request other than the thumbnail succeeded: start the thumbnail unless it is running.
            if (!thumb.isRunning()) {
                thumb.startIfIdle();
            }
            return;
        }
        // Only the thumbnail's success reaches the parent, under this coordinator's identity.
        if (parent != null) {
            parent.onRequestSuccess(this);
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        return parentCanNotifyStatus() && isRequestRelated(request);
    }

    @Override
    public void begin() {
        // Begins the full request first, then the thumbnail.
        full.begin();
        thumb.begin();
    }

    @Override
    public void clear() {
        full.clear();
        // The full request is always cleared, but the thumbnail only while it is running.
        if (thumb.isRunning()) {
            thumb.clear();
        }
    }

    @Override
    public boolean isEquivalentTo(Request request) {
        // Any other Request type, or any child that is not equivalent, gives false.
        if (request instanceof ThumbnailRequestCoordinator) {
            ThumbnailRequestCoordinator other = (ThumbnailRequestCoordinator) request;
            return full.isEquivalentTo(other.full) && thumb.isEquivalentTo(other.thumb);
        }
        return false;
    }

    @Override
    public boolean isComplete() {
        // Example: without a full resource this returns full.isComplete(); with one, it returns
        // thumb.isComplete().
        return full.isResourceSet() ? thumb.isComplete() : full.isComplete();
    }

    @Override
    public boolean isResourceSet() {
        // Needs a resource on both children.
        return full.isResourceSet() && thumb.isResourceSet();
    }

    @Override
    public boolean isCancelled() {
        // Similar to #isComplete.
        return full.isResourceSet() ? thumb.isCancelled() : full.isCancelled();
    }

    @Override
    public boolean isRunning() {
        // Similar to #isComplete.
        return full.isResourceSet() ? thumb.isRunning() : full.isRunning();
    }

    @Override
    public void startIfIdle() {
        // Starts only the full request; the thumbnail is started later by onRequestSuccess.
        if (!full.isRunning()) {
            full.startIfIdle();
        }
    }

    @Override
    public boolean isFailed() {
        // Similar to #isComplete.
        return full.isResourceSet() ? thumb.isFailed() : full.isFailed();
    }

    /**
     * Sets the full and thumbnail requests.
     */
    public void setRequests(Request full, Request thumb) {
        // Replaces both children without checks.
        this.full = full;
        this.thumb = thumb;
    }

}
