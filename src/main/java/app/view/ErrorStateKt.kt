/*
 * Folds a request event into the held state: one modify call copies it, deriving the three
 * positional fields from the event's request together with the existing data, error and retain
 * flag.
 */
package app.view

import mvi.Loadable as RequestEvent
import network.RequestResultMapper
import app.loadable.LoadableRelay as StateHolder
import ru.surfstudio.android.core.mvp.binding.rx.request.data.EmptyErrorException

/**
 * Применение события запроса к состоянию
 */
inline fun <T> StateHolder<T?>.applyEventToState(
    event: RequestEvent<T?>,
    retain: Boolean = false,
    crossinline errorSideEffects: (Throwable) -> Unit = {}
) {
    modify {
        val hasError = event.hasError
        // A null error becomes EmptyErrorException, so the mapper always receives a non-null
        // throwable.
        copy(
            resolveData(event.request, data),
            RequestResultMapper.toErrorState(
                event.request,
                error ?: EmptyErrorException(),
                retain
            ),
            resolveError(event.request, hasError, error, errorSideEffects)
        )
    }
}
