package app.cache

import android.content.Context
import com.bumptech.glide.d_2
import rf.b_2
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
    private var disposable: b_2 = rf.c_2.a()

    fun clearCache() {
        // The Glide call runs on the worker scheduler; the subscription is disposed once it completes
        disposable = nf.b_2
            .j { d_2.d(context).b() }
            .n(schedulers.main())
            .t(schedulers.worker())
            .q { disposable.dispose() }
    }
}
