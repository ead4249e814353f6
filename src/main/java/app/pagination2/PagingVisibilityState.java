/*
 * Adds the same pagination status logic on top of VisibilityHolder, so setModel here also resets
 * visibility.
 */
package app.pagination2;

import ru.surfstudio.android.easyadapter.pagination.PaginationState;

public class PagingVisibilityState extends VisibilityHolder{

    private PaginationState status = PaginationState.COMPLETE;

    public PaginationState getStatus() {
        return status;
    }

    public void markError() {
        setStatus(PaginationState.ERROR);
    }

    public void setReady(boolean isLastItemVisible) {
        // A visible last item gives READY, otherwise COMPLETE; only markError gives ERROR.
        setStatus(isLastItemVisible ? PaginationState.READY : PaginationState.COMPLETE);
    }

    public void setStatus(PaginationState status) {
        this.status = status;
    }
}
