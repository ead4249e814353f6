/*
 * Keeps a tag widget's state in step with tag-selection events from RxBus. The presenter owns a
 * PostTagWidgetModel. updateTag stores a new tag, marks it pending and renders it, then subscribes
 * again to search and explore selection events. Events whose tagId matches the current tag clear
 * pending and set isSubscribed, and the model is then rendered again.
 */
package `is`.mdk.app.cf_tags.widget.post_tag

import `is`.mdk.app.domain.tag.Tag
import events.TagEvent
import io.reactivex.Observable
import renderer.StateRenderer
import io.reactivex.disposables.Disposable
import app.events3.RxBus
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class PostTagPresenter(
        basePresenterDependency: BasePresenterDependency,
        private val rxBus: RxBus
) : BasePresenter<PostTagWidgetView>(basePresenterDependency) {

    private val model: PostTagWidgetModel = PostTagWidgetModel()

    /**
     * Starts already disposed, so the first dispose in subscribeToTagEvents has nothing to cancel.
     */
    private var tagEventsSubscription: Disposable = io.reactivex.disposables.Disposables.disposed()

    /**
     * The view must implement StateRenderer, or this cast throws on the first render.
     */
    private val stateRenderer get() = view as StateRenderer

    val tag get() = model.tag

    private fun updateView() {
        stateRenderer.render(model)
    }

    private fun subscribeToTagEvents() {
        var significantTagEvents = Observable.merge(
                rxBus.observe(TagEvent.SearchTagEvents.SearchTagSelected::class.java),
                rxBus.observe(TagEvent.ExploreTagEvents.ExploreTagSelected::class.java)
        )
                .filter { isEventForCurrentTag(it) }//don't react on other tags

        // Disposing the old subscription first means repeated updateTag calls leave only one
        // subscription in this field.
        tagEventsSubscription.dispose()
        tagEventsSubscription = subscribe(significantTagEvents) { onTagEvent(it) }
    }

    private fun isEventForCurrentTag(event: TagEvent): Boolean {
        return event.tagId == tag.id
    }

    private fun onTagEvent(event: TagEvent) {
        // A search selection marks the tag subscribed and an explore selection marks it
        // unsubscribed; both clear pending. Any other event keeps the tag and leaves pending true.
        val (pending, pendingTag) =
            when (event) {
                is TagEvent.SearchTagEvents.SearchTagSelected -> Pair(false, tag.copy(isSubscribed = true))
                is TagEvent.ExploreTagEvents.ExploreTagSelected -> Pair(false, tag.copy(isSubscribed = false))
                else -> Pair(true, tag)
            }
        model.pending = pending
        model.tag = pendingTag
        updateView()
    }

    fun updateTag(value: Tag) {
        // An equal tag changes nothing, so there is no re-render and no resubscribe.
        if (model.tag == value) return
        model.pending = true
        model.tag = value
        updateView()
        subscribeToTagEvents()
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        subscribeToTagEvents()
    }

    override fun onLoad(restored: Boolean) {
        super.onLoad(restored)
        updateView()
    }

}
