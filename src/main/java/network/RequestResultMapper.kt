/*
 * Maps request progress to screen states. toErrorState picks one of the shared LoadingStates from
 * a Resource's stage, and toLoadState turns a controller's loading stream into LoadState values.
 * The extension and the cast helper are members of the object, so they can be reached only inside
 * its scope.
 */
package network

import app.loadstate.LoadState
import app.state3.ToggleState
import app.loadable.LoadableRelay as StateController
import io.reactivex.Observable
import app.toggle.Toggleable as LoadingState
import resource.Resource
import ru.surfstudio.android.network.error.NoInternetException

object RequestResultMapper {

/** The load states of [controller]'s request, as its screen shows them. */
fun toLoadState(controller: StateController<*>) = controller.observeLoadingState()

// Picks the loading state that matches the current stage of the request
fun <T> toErrorState(request: Resource<T>, error: Throwable, retain: Boolean): LoadingState {
    return when (request) {
        is Resource.Success -> {
            val value = request.data
            // Only an empty List counts here. For example, an empty list gives idleState, while a
            // non-empty list or any non-list data gives errorState.
            if (value is List<*> && value.isEmpty()) {
                LoadingStates.idleState
            } else {
                LoadingStates.errorState
            }
        }
        is Resource.Loading -> if (retain) {
            LoadingStates.noInternetState
        } else {
            LoadingStates.emptyState
        }
        is Resource.Error -> if (error is NoInternetException) {
            LoadingStates.noDataState
        } else {
            LoadingStates.contentState
        }
    }
}

fun StateController<*>.observeLoadingState(): Observable<LoadState> {
    // skip(1) drops the first emitted state, and each later one is cast to ToggleState.
    return observeLoading()
        .skip(1L)
        .map {
            toLoadingState(it)
        }
}

private fun toLoadingState(it: LoadingState): LoadState {
    // The cast throws ClassCastException for a LoadingState that is not a ToggleState.
    return (it as ToggleState).state
}
}
