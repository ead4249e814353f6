/*
 * Owns a single model and pushes it to the view whenever the tag or counter mode changes. It also
 * listens on the bus for search and explore tag-selection events that match the current tag id,
 * and flips the tag's subscribed state to match. That subscription is built on first load and
 * rebuilt each time a different tag is set.
 */
package `is`.mdk.app.cf_tags.widget.popular_tag

import app.tags.CounterMode
import events.TagEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import `is`.mdk.app.domain.tag.Tag
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import app.events3.RxBus

class PopularTagWidgetPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val rxBus: RxBus
) : BasePresenter<PopularTagWidgetView>(basePresenterDependency) {

    private val model = PopularTagWidgetModel()

    /**
     * Starts already disposed, so the first subscribeToTagEvents call can dispose it
     * unconditionally.
     */
    private var eventSubscription: Disposable = Disposables.disposed()

    val tag get() = model.tag

    fun setCounterMode(value: CounterMode) {
        model.counterMode = value
        updateView()
    }

    fun setTag(value: Tag) {
        // An equal tag returns early, which skips both the redraw and the resubscription.
        if (model.tag == value) return

        model.dirty = true
        model.tag = value

        updateView()
        subscribeToTagEvents()
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        subscribeToTagEvents()
    }

    override fun onLoad(isRestored: Boolean) {
        super.onLoad(isRestored)
        updateView()
    }

    private fun updateView() {
        view.bindScreenModel(model)
    }

    private fun subscribeToTagEvents() {
        val tagEventsObservable = Observable
            .merge(
                rxBus.observe(TagEvent.SearchTagEvents.SearchTagSelected::class.java),
                rxBus.observe(TagEvent.ExploreTagEvents.ExploreTagSelected::class.java)
            )
            .filter(::filterTagEvent)

        eventSubscription.dispose()
        eventSubscription = subscribe(tagEventsObservable, ::onNext)
    }

    /**
     * Reads the current tag id on each event, so events for a previously bound tag are dropped.
     */
    private fun filterTagEvent(event: TagEvent) = event.tagId == tag.id

    private fun onNext(event: TagEvent) {
        model.dirty = true
        // SearchTagSelected marks the tag subscribed and ExploreTagSelected marks it unsubscribed;
        // any other event keeps the tag as it is.
        model.tag = when (event) {
            is TagEvent.SearchTagEvents.SearchTagSelected -> tag.copy(isSubscribed = true)
            is TagEvent.ExploreTagEvents.ExploreTagSelected -> tag.copy(isSubscribed = false)
            else -> model.tag
        }

        updateView()
    }
}
