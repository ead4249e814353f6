package `is`.mdk.app.cf_tags.widget.post_tag

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.inject2.R
import app.ui.binding3.ProfileItemBinding
import configurator.WidgetConfigurator
import `is`.mdk.app.domain.tag.Tag
import renderer.StateRenderer
import ru.surfstudio.android.mvp.widget.view.CoreFrameLayoutView
import state.BaseState
import values.AppDependencies

/**
 * A post's board: its address and title, and whether the user follows it. A tag given before the
 * view is attached is kept and passed to the presenter once it is attached.
 */
class PostTagWidgetView(
    ctx: Context,
    attrs: AttributeSet? = null
) : CoreFrameLayoutView(ctx, attrs), StateRenderer, mvp.MvpView {

    lateinit var presenter: PostTagPresenter

    private var pendingTag: Tag? = null
    private var tagId = -1L
    private val binding = ProfileItemBinding.inflate(LayoutInflater.from(context), this, true)

    override fun createConfigurator(): WidgetConfigurator<*, *> =
        AppDependencies.tagWidgetFactory(PostTagWidgetView::class)

    override fun getPresenters() = arrayOf(presenter)

    override fun getName() = "PostTagWidgetView"

    override fun getWidgetId() = name + tagId

    fun bindTag(tag: Tag) {
        tagId = tag.id
        if (isAttachedToWindow) presenter.updateTag(tag) else pendingTag = tag
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pendingTag?.let { presenter.updateTag(it) }
        pendingTag = null
    }

    override fun render(model: BaseState) {
        val state = model as PostTagWidgetModel
        binding.titleText.text = context.getString(R.string.url_text, state.tag.url)
        binding.subtitleText.text = state.tag.title
        binding.actionButton.setImageResource(
            if (state.tag.isSubscribed) R.drawable.subscribed_icon else R.drawable.unsubscribed_icon
        )
        // A changed tag waits for its selection event before its follow state counts.
        binding.actionButton.isEnabled = !state.pending
    }
}
