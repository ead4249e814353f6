/*
 * A mixin that adds an extension making an Observable subscribe on the provider's worker
 * scheduler.
 */
package rxutil

import io.reactivex.Observable
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider

interface SubscribeOnSchedulerHost {
    val schedulers: SchedulersProvider

    fun <T> Observable<T>.subscribeOnWorker(): Observable<T> =
            subscribeOn(schedulers.worker())
}
