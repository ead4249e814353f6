/*
 * Profile widget that shows a user's favorite posts as a carousel with a total count. setUser
 * records the user id once and passes the user to the presenter, whose model the base render then
 * draws: the whole widget is hidden while isLoading, otherwise the count is shown and, outside the
 * loading state, the model's visible posts fill the carousel or hide it when empty.
 */
package `is`.mdk.app.f_profile.profile.widget.favorites

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.boosts.stub.BoostStubAdapter
import values.AppDependencies
import `is`.mdk.app.base_ui.widget.shimmer.ShimmerLayout
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.f_profile.profile.widget.base.ProfileWidgetView
import app.share.ListItemsModel
import app.post.Post
import resources.R
import ru.surfstudio.android.recycler.extension.CarouselView
import app.scroll.ScrollState
import app.inject2.addScrollStateListener
import configurator.WidgetConfigurator as WidgetController

class FavoritesWidgetView(context: Context, attrs: AttributeSet?) : ProfileWidgetView<FavoritesModel>(context, attrs) {

    /**
     * Must be set before setUser or getPresenters is called.
     */
    lateinit var presenter: FavoritesPresenter

    private var favoritePostCarouselController: BoostStubAdapter? = BoostStubAdapter()
    /**
     * -1 until the first setUser; it is part of the widget id and gates the scroll listener.
     */
    private var userId: Long = -1

    override fun getName() = "TasksBannerWidgetView"

    private fun getProfileBannerErrorTextView(): TextView {
        return findViewById<TextView>(R.id.profile_banner_error_text_tv)
    }

    private fun getProfileBannerTitleTextView(): TextView {
        return findViewById<TextView>(R.id.profile_banner_title_tv)
    }

    private fun getProfileBannerCountTextView(): TextView {
        return findViewById<TextView>(R.id.profile_banner_count_tv)
    }

    private fun getProfileBannerIcon() = findViewById<ImageView>(R.id.profile_banner_icon_iv)
    private fun getProfileBannerPlaceholder() = findViewById<ShimmerLayout>(R.id.profile_banner_placeholder)
    private fun getProfileBannerPlaceholderStub() = findViewById<ImageView>(R.id.profile_banner_placeholder_stub)

    private fun getProfileFavoritesCarousel() = findViewById<CarouselView<*>>(R.id.profile_favorites_carousel)

    override fun renderContent(sm: FavoritesModel) {
        if (sm.isNotLoading) {
            visibility = View.VISIBLE
            showCount(sm)
            // During the loading state the carousel keeps its previous items.
            if (sm.shouldRenderPosts) {
                updatePosts(sm.visiblePosts)
            }
        } else {
            visibility = View.GONE
        }
    }

    private fun showCount(sm: FavoritesModel) {
        getProfileBannerCountTextView().text = sm.postCount.toString()
    }

    private fun updatePosts(posts: List<Post>) {
        val profileFavoritesCarousel = getProfileFavoritesCarousel()
        if (posts.isEmpty()) {
            profileFavoritesCarousel.visibility = View.GONE
        } else {
            profileFavoritesCarousel.visibility = View.VISIBLE
            setCarouselItems(posts)
        }
    }

    private fun setCarouselItems(posts: List<Post>) {
        getProfileFavoritesCarousel().setItems(ListItemsModel.create(posts, favoritePostCarouselController))
    }

    fun scrollToPosition(position: Int) {
        // Scrolls to the carousel item one after the model position: position 0 scrolls to item 1.
        getProfileFavoritesCarousel().scrollToPosition(position + 1)
    }

    /**
     * Adds the user id to the base id, so before setUser it is the base id minus one.
     */
    override fun getWidgetId() = super.getWidgetId() + userId
    override fun getBottomLayoutRes() = R.layout.v_profile_section_bottom_placeholder
    /**
     * The configurator comes from a shared factory keyed by this class.
     */
    override fun createConfigurator(): WidgetController<*, *> =
        AppDependencies.widgetPresenterFactory(FavoritesWidgetView::class) as WidgetController<*, *>
    override fun getPresenters() = arrayOf(presenter)

    /**
     * A listener passed before setUser is dropped, not kept for later.
     */
    fun setRecyclerViewScrollStateChangeListener(scrollStateChangeListener: (ScrollState) -> Unit) {
        if (userId != -1L) {
            getProfileFavoritesCarousel().addScrollStateListener(scrollStateChangeListener)
        }
    }

    fun setUser(user: User) {
        // Only the first user's id is kept; later users still reach the presenter.
        if (userId == -1L) userId = user.id
        presenter.updateUser(user)
    }
}
