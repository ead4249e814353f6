package pagination

import io.reactivex.Observable
import paging.ObservableTagList

/**
 * Loads a run of pages one after another and hands them on merged into one list.
 */
object PaginationUtil {

    /**
     * Requests the pages that start at [start], [start] + [step], … below [end] through [request]
     * (called with the index of the page and its start) and emits the merged list once all are in.
     */
    fun <T> getPaginationRequestPortion(
        request: (Int, Int) -> Observable<ObservableTagList<T>>,
        start: Int,
        end: Int,
        step: Int
    ): Observable<ObservableTagList<T>> {
        val starts = (start until maxOf(end, start + 1) step step).toList()
        return Observable.fromIterable(starts.withIndex())
            .concatMap { (index, pageStart) -> request(index, pageStart) }
            .reduce { merged, page -> merged.merge(page) }
            .toObservable()
    }
}
