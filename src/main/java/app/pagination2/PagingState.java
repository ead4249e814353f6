/*
 * Adds a pagination status, starting at COMPLETE, to ModelHolder.
 */
package app.pagination2;

import ru.surfstudio.android.easyadapter.pagination.PaginationState;

public class PagingState extends ModelHolder {

    private PaginationState status = PaginationState.COMPLETE;

    public PaginationState getStatus() {
        return status;
    }

    public void markError() {
        setStatus(PaginationState.ERROR);
    }

    public void setReady(boolean isLastItemVisible) {
        // For example, setReady(true) gives READY and setReady(false) gives COMPLETE; only
        // markError gives ERROR.
        setStatus(isLastItemVisible ? PaginationState.READY : PaginationState.COMPLETE);
    }

    public void setStatus(PaginationState status) {
        this.status = status;
    }
}
