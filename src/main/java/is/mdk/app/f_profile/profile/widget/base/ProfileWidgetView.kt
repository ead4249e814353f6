/*
 * Base view for profile widgets: on creation it inflates a subclass-chosen layout into itself, and
 * render first shows the model's load state by toggling the shimmer placeholder and error text,
 * then lets the subclass draw content.
 */
package `is`.mdk.app.f_profile.profile.widget.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import `is`.mdk.app.base_ui.widget.shimmer.ShimmerLayout
import app.tokens.LoadStates
import resources.R
import ru.surfstudio.android.mvp.widget.view.CoreFrameLayoutView
import app.loadstate.LoadState

abstract class ProfileWidgetView<M : ProfileWidgetModel> protected constructor(context: Context, attrs: AttributeSet?) : CoreFrameLayoutView(context, attrs), mvp.MvpView {

    protected var backgroundRes: Int = 0

    abstract override fun getName(): String

    private fun getProfileBannerErrorTextView(): TextView = findViewById(R.id.profile_banner_error_text_tv)

    private fun getProfileBannerPlaceholderStub(): ImageView = findViewById(R.id.profile_banner_placeholder_stub)

    private fun getProfileBannerTitleTextView(): TextView = findViewById(R.id.profile_banner_title_tv)

    protected abstract fun getBottomLayoutRes(): Int

    /** The widget's views come from its bottom layout, inflated into it when the view is created. */
    override fun onCreate() {
        inflate(context, getBottomLayoutRes(), this)
    }

    fun getShimmer(): ShimmerLayout = findViewById(R.id.profile_banner_placeholder)

    /**
     * Load state is applied before content, so renderContent runs after the shimmer and error text
     * are set and can still override the whole view's visibility.
     */
    fun render(sm: M) {
        updateLoadState(sm.getLoadState())
        renderContent(sm)
    }

    /**
     * Matches by equality against the three shared states, and any other state leaves both views
     * as they were. Normal hides both, error shows only the text, and loading shows only the
     * shimmer.
     */
    protected open fun updateLoadState(loadState: LoadState) {
        when (loadState) {
            LoadStates.normal() -> {
                getProfileBannerErrorTextView().visibility = View.GONE
                getShimmer().visibility = View.GONE
            }
            LoadStates.error() -> {
                getShimmer().visibility = View.GONE
                getProfileBannerErrorTextView().visibility = View.VISIBLE
            }
            LoadStates.loading() -> {
                getProfileBannerErrorTextView().visibility = View.GONE
                getShimmer().visibility = View.VISIBLE
            }
        }
    }

    protected open fun renderContent(sm: M) = Unit
}
