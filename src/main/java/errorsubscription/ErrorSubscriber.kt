package errorsubscription

import ru.surfstudio.android.core.mvp.error.ErrorHandler
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider

/**
 * Subscriber side of a screen's requests: errors go to the screen's error handler.
 */
class ErrorSubscriber(
    private val schedulersProvider: SchedulersProvider,
    private val errorHandler: ErrorHandler,
)
