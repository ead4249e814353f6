// Stand-in for Surf's easyadapter library (ru.surfstudio.android.easyadapter.pagination.PaginationState): state of a paginated list's footer.
package ru.surfstudio.android.easyadapter.pagination;

public enum PaginationState {
    /** More pages can be loaded: reaching the footer asks for the next one. */
    READY,
    /** All pages are loaded: the footer shows nothing. */
    COMPLETE,
    /** Loading the next page failed: the footer offers a retry. */
    ERROR
}
