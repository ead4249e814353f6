/*
 * A mixin that sends Observable errors to an ErrorTracker, posting each report to the main
 * scheduler while the error itself keeps flowing downstream.
 */
package rxutil

import errors.ErrorTracker
import io.reactivex.Observable
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider

interface MainThreadErrorHandler {
    val schedulers: SchedulersProvider
    val errorTracker: ErrorTracker

    // Reports the error to the tracker on the main thread.
    fun handleError(throwable: Throwable) {
        schedulers.main()
                .scheduleDirect { errorTracker.track(throwable) }
    }

    fun <T> Observable<T>.handleErrorsOnMainThread(): Observable<T> =
            this.doOnError(::handleError)
}
