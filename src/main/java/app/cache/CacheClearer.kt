package app.cache

import android.content.Context
import com.bumptech.glide.Glide
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider

/**
 * The Glide cache is cleared off the main thread, and completion is observed on the main
 * scheduler.
 */
class CacheClearer(
    private val schedulers: SchedulersProvider,
    private val context: Context
) {

    /**
     * Starts as an already-empty handle, so the first dispose call has nothing to cancel.
     */
    private var disposable: Disposable = Disposables.disposed()

    fun clearCache() {
        // The Glide call runs on the worker scheduler; the subscription is disposed once it completes
        disposable = Completable
            .fromAction { Glide.get(context).clearDiskCache() }
            .observeOn(schedulers.main())
            .subscribeOn(schedulers.worker())
            .subscribe { disposable.dispose() }
    }
}
