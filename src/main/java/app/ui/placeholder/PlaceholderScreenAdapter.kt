/*
 * Maps each load state of a screen onto one placeholder view. Construction registers an observer
 * for every supported state class on the StateAdapter, all pointing at the same view. The adapter
 * starts from a default state, which is the content state unless the caller passes another.
 */
package app.ui.placeholder

import `is`.mdk.app.base_ui.placeholder.PlaceHolderView
import app.loadstate.LoadState
import app.loadstate.StateAdapter
import app.placeholder.PlaceHolderStateObserver
import loadstate.NoneLoadState as ContentState
import loadstate.EmptyLoadState as EmptyState
import loadstate.ErrorLoadState as ErrorState
import loadstate.MainLoadingState as LoadingState
import loadstate.NoInternetLoadState as NoConnectionState
import loadstate.TransparentLoadingState as RefreshingState
import loadstate.NotFoundLoadState as UnavailableState

/**
 * State adapter that shows each of its registered load states on a [PlaceHolderView].
 */
class PlaceholderScreenAdapter constructor(
    view: PlaceHolderView? = null,
    private val defaultState: LoadState = ContentState()
) :
    StateAdapter() {

    /**
     * Each state class gets its own PlaceHolderStateObserver instance, but all seven share the one
     * view passed in, which may be null. A load state whose class is not registered here has no
     * observer in this adapter.
     */
    init {
        // Add state observers.
        register(LoadingState::class.java, PlaceHolderStateObserver(view))
        register(EmptyState::class.java, PlaceHolderStateObserver(view))
        register(ErrorState::class.java, PlaceHolderStateObserver(view))
        register(NoConnectionState::class.java, PlaceHolderStateObserver(view))
        register(ContentState::class.java, PlaceHolderStateObserver(view))
        register(RefreshingState::class.java, PlaceHolderStateObserver(view))
        register(UnavailableState::class.java, PlaceHolderStateObserver(view))
    }

    /**
     * Returns the state given to the constructor, or a new content state when none was given.
     */
    override fun getDefaultState(): LoadState {
        return defaultState
    }
}
