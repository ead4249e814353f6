/*
 * Draws one tag row (avatar, url, title, badge, counter and subscribe toggle) and forwards row and
 * button taps to callbacks supplied by the caller. Callers push data through bindTag, which goes
 * straight to the presenter when the view is attached and otherwise stores it until
 * onAttachedToWindow. The presenter then calls back into renderScreenModel with its model, and the
 * model's counter mode decides which count is shown.
 */
package `is`.mdk.app.cf_tags.widget.popular_tag

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.tags.CounterMode
import app.ui.binding3.ProfileItemBinding
import values.AppDependencies
import configurator.WidgetConfigurator as ViewFactory
import format.formatShortCount
import `is`.mdk.app.domain.tag.Tag
import ru.surfstudio.android.mvp.widget.view.CoreFrameLayoutView
import app.ui.screen.ScreenModelHost
import app.inject2.R

class PopularTagWidgetView(
    ctx: Context,
    attrs: AttributeSet? = null
) : CoreFrameLayoutView(ctx, attrs),
    ScreenModelHost<PopularTagWidgetModel> {

    // <editor-fold desc="Fields">

    lateinit var presenter: PopularTagWidgetPresenter

    /**
     * Hold the values passed to bindTag before attach; null and NOT_SELECTED mean nothing is
     * pending.
     */
    private var pendingTag: Tag? = null
    private var pendingCounterMode = CounterMode.NOT_SELECTED

    private var subscribeEnabled = true
    private val binding = ProfileItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Forms part of the widget id, so rows for different tags get different ids; it stays -1 until
     * bindTag runs.
     */
    var tagId = -1L
        private set

    var onTagClickedAction: ((Tag) -> Unit)? = null
    var onSubscribeAction: ((Tag) -> Unit)? = null
    var onUnsubscribeAction: ((Tag) -> Unit)? = null

    // </editor-fold>

    init {
        setupClickListeners()
    }

    override fun createConfigurator(): ViewFactory<*, *> =
        AppDependencies.widgetScreenFactory().invoke(PopularTagWidgetView::class)

    override fun getPresenters() = arrayOf(presenter)

    override fun getName() = "PopularTagWidgetView"

    override fun getWidgetId() = name + tagId

    private fun setupClickListeners() {
        binding.divider.setOnClickListener(::onTagClicked)
        binding.actionButton.setOnClickListener(::onSubscribeClicked)
    }

    private fun onTagClicked(view: View?) {
        onTagClickedAction?.invoke(presenter.tag)
    }

    /**
     * The same button unsubscribes or subscribes depending on the presenter's current
     * isSubscribed.
     */
    private fun onSubscribeClicked(view: View?) {
        when {
            presenter.tag.isSubscribed -> onUnsubscribeAction?.invoke(presenter.tag)
            else -> onSubscribeAction?.invoke(presenter.tag)
        }
    }

    private fun bindFollowersCount(followersCount: Int) {
        // Below 1000 it uses the plural resource with the exact count, for example 999 followers;
        // from 1000 up, the short formatted count goes into a plain string.
        val countText = when {
            followersCount < 1000 -> resources.getQuantityString(R.plurals.followers, followersCount, followersCount)
            else -> resources.getString(R.string.followers_text, followersCount.formatShortCount(context))
        }
        binding.countText.text = countText
    }

    private fun bindPostsCount(postsCount: Int) {
        val countText = when {
            postsCount < 1000 -> resources.getQuantityString(R.plurals.posts, postsCount, postsCount)
            else -> resources.getString(R.string.posts_text, postsCount.formatShortCount(context))
        }
        binding.countText.text = countText
    }

    override fun renderScreenModel(screenModel: PopularTagWidgetModel) {
        val tag = screenModel.tag
        val counterMode = screenModel.counterMode
        // NOT_SELECTED leaves the count text as it was.
        when (counterMode) {
            CounterMode.FOLLOWERS -> bindFollowersCount(tag.followersCount)
            CounterMode.POSTS -> bindPostsCount(tag.postsCount)
            else -> Unit
        }
        binding.avatar.setAvatarUrl(tag.avatarPreviewUrl)
        binding.titleText.text = context.getString(R.string.url_text, tag.url)
        binding.subtitleText.text = tag.title
        // The badge shows only when posting costs coins, but its closed or open icon is set either
        // way.
        binding.badgeIcon.isVisible = tag.minCoinsToPost > 0
        binding.badgeIcon.setImageResource(
            when {
                tag.isClosed() -> R.drawable.closed_icon
                else -> R.drawable.open_icon
            }
        )

        when {
            // subscribeEnabled holds the value from the latest bindTag and is read at render time.
            subscribeEnabled -> binding.actionButton.apply { isVisible = true }.setImageResource(
                when {
                    tag.isSubscribed -> R.drawable.subscribed_icon
                    else -> R.drawable.unsubscribed_icon
                }
            )
            else -> binding.actionButton.isVisible = false
        }

        // Clears the flag the presenter set, marking the model as rendered.
        screenModel.dirty = false
    }

    fun bindTag(newTag: Tag, counterMode: CounterMode, subscribeEnabled: Boolean) {
        this.subscribeEnabled = subscribeEnabled
        tagId = newTag.id

        // Before attach, the tag and counter mode are stored and applied in onAttachedToWindow,
        // while subscribeEnabled and tagId take effect at once.
        if (!isAttachedToWindow) {
            pendingTag = newTag
            pendingCounterMode = counterMode
        } else {
            presenter.setTag(newTag)
            presenter.setCounterMode(counterMode)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (pendingTag != null) {
            presenter.setTag(checkNotNull(pendingTag))
            pendingTag = null
        }

        // The tag is applied before the counter mode, in the same order as bindTag's attached
        // path.
        if (pendingCounterMode != CounterMode.NOT_SELECTED) {
            presenter.setCounterMode(pendingCounterMode)
            pendingCounterMode = CounterMode.NOT_SELECTED
        }
    }
}
