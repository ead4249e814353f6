/*
 * Base presenter for profile widgets: it turns reload events from the bus into the subclass's
 * reload and renders the model into the view after state changes.
 */
package `is`.mdk.app.f_profile.profile.widget.base

import app.events3.RxBus
import app.tokens.LoadStates
import app.feed2.FeedEvent as ReloadEvent
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

abstract class ProfileWidgetPresenter<M : ProfileWidgetModel, V : ProfileWidgetView<M>>(
    basePresenterDependency: BasePresenterDependency,
    private val rxBus: RxBus
) : BasePresenter<V>(basePresenterDependency) {

    abstract val model: M

    override fun onFirstLoad() {
        subscribeToReload()
    }

    private fun subscribeToReload() {
        subscribe(rxBus.observeEvents(ReloadEvent::class.java)) {
            onReloadEvent(it)
        }
    }

    private fun onReloadEvent(event: ReloadEvent?) {
        reload()
    }

    abstract fun reload()

    /**
     * Re-renders from the kept model only after system recreation; a plain load draws nothing
     * here.
     */
    override fun onLoad(isSystemRecreated: Boolean) {
        if (isSystemRecreated) {
            updateView()
        }
    }

    protected fun getRxBus() = rxBus

    /**
     * If content exists an error keeps the normal state, leaving content on screen rather than the
     * error text.
     */
    override fun handleError(throwable: Throwable) {
        val newState = if (model.hasContent()) {
            LoadStates.normal()
        } else {
            LoadStates.error()
        }

        model.setLoadState(newState)
        updateView()
    }

    protected fun updateView() {
        view?.render(model)
    }

    /**
     * Shows the loading state only for an empty model, so a refresh over existing content shows no
     * shimmer.
     */
    protected fun setLoadingState() {
        if (!model.hasContent()) {
            model.setLoadState(LoadStates.loading())
            updateView()
        }
    }
}
