/*
 * Hosts a horizontal ViewPager of posts that follows presenter state, plus a swipe tutorial
 * overlay. A single PagerLifecycleManager is shared by the pager adapter, the page-change listener
 * and the presenter's direction subscription. Each page selection updates that manager, reports
 * the position and total count to the presenter, and may complete the tutorial. updateScreen
 * copies model flags into the adapter and swaps the items only when the model is not loading.
 * finish is overridden to go through the presenter, and the real close happens in finishWithDelay.
 */
package `is`.mdk.app.f_post.post.horizontal

import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import animation.fadeIn
import animation.fadeInThen
import animation.fadeOut
import base.BaseEditActivity
import com.bumptech.glide.Glide
import app.binding3.PagerBinding
import values.AppDependencies
import app.posts.horizontal.PostsHorizontalModel
import app.posts.horizontal.PostsHorizontalPresenter
import app.pager.PagerLifecycleManager
import app.pager.PostPagerAdapter
import app.ui.placeholder.PlaceholderScreenAdapter
import presenter.BaseActivityPresenter
import tracking.track

class PostsHorizontalActivityView : BaseEditActivity<PostsHorizontalModel>() {

    lateinit var presenter: PostsHorizontalPresenter

    override fun presenters(): Array<PostsHorizontalPresenter> = arrayOf(presenter)

    private lateinit var binding: PagerBinding
    private lateinit var adapter: PostPagerAdapter

    private val placeholderAdapter by lazy { PlaceholderScreenAdapter(binding.placeHolder) }
    /**
     * Created at construction, so it already exists when setupPager hands it to both the adapter
     * and the presenter.
     */
    private val lifecycleManager = PagerLifecycleManager()

    override val placeholderScreenAdapter: PlaceholderScreenAdapter
        get() = placeholderAdapter

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        binding = PagerBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupViews()
        setupListeners()
    }

    private fun setupViews() {
        setupPager()
    }

    private fun setupPager() {
        // The adapter is given presenter.reload() as its reload callback.
        adapter = PostPagerAdapter(supportFragmentManager, binding.postsHorizontalPager, lifecycleManager) { presenter.reload() }
        binding.postsHorizontalPager.adapter = adapter
        binding.postsHorizontalPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i2: Int) {
            }

            override fun onPageSelected(position: Int) {
                track(this@PostsHorizontalActivityView)
                // Runs before the presenter call so that totalCount already reflects this
                // selection when it is read.
                lifecycleManager.onSwipeProgress(position)
                presenter.onPageSelected(position, lifecycleManager.totalCount)

                // When the count reaches 1, the tutorial is completed as if the user had tapped
                // it.
                if (lifecycleManager.totalCount == 1) completeSwipeTutorial()
                adapter.applyPendingSwipe()
            }

            override fun onPageScrollStateChanged(i: Int) {
            }
        })
        // Keeps one page on each side of the current one attached.
        binding.postsHorizontalPager.offscreenPageLimit = 1

        // The presenter listens to the direction stream of the same manager that onPageSelected
        // updates.
        presenter.observeDirection(lifecycleManager.swipingForwardObservable)
    }

    private fun setupListeners() {
        binding.apply {
            placeHolder.setButtonLambda { presenter.reload() }

            postsHorizontalSwipeTutorial.swipeTutorialView.setOnClickAction { completeSwipeTutorial() }
        }
    }

    // region Screen
    override fun updateScreen(screenModel: PostsHorizontalModel) {
        adapter.autoPlayEnabled = screenModel.isReversed
        adapter.isPendingLoad = screenModel.isLoading
        adapter.pinnedPosts = screenModel.pinnedPosts
        adapter.sourceType = screenModel.source
        adapter.pageLimit = screenModel.tabIndex
        // While loading, the adapter keeps its previous items and only learns the pending state
        // through isPendingLoad.
        if (!screenModel.isLoading) {
            val copies = screenModel.posts.transform { it.copy() }
            adapter.items = copies
        }
        // Runs on every update, even while loading, and scrolls smoothly to the model's position.
        binding.postsHorizontalPager.setCurrentItem(screenModel.position, true)
    }

    override fun createPresenter(): BaseActivityPresenter<*, *, *> =
        AppDependencies.presenterFactory().invoke(intent, PostsHorizontalActivityView::class) as BaseActivityPresenter<*, *, *>

    override fun getScreenName(): String = "PostsHorizontalActivityView"
    // endregion

    fun backDoorAttachCommentImage(path: String) {
        presenter.openPost(path)
    }

    fun backDoorGetPostSharingUrl(): String = presenter.path

    fun showRootContainer() {
        binding.postsHorizontalRootContainer.visibility = View.VISIBLE
    }

    fun finishWithDelay(value: Boolean) {
        // Calls super.finish directly, skipping the override below, after a 500 ms delay on a
        // Handler.
        Handler().postDelayed({ super.finish() }, 500)
    }

    fun showSwipeTutorial() {
        // The background fades in over 700 ms, and only then does the tutorial content fade in
        // over 300 ms.
        binding.postsHorizontalSwipeTutorial.swipeTutorialBackgroundContainer.fadeInThen(700, 1f) {
            binding.postsHorizontalSwipeTutorial.swipeTutorialContainer.fadeIn(300, 1f)
        }
    }

    fun setPagerSwipeEnable(value: Boolean) {
        binding.postsHorizontalPager.setSwipeEnabled(value)
    }

    // The activity is not closed here; closing happens later through finishWithDelay
    override fun finish() {
        // Stops the tutorial fades before control passes to the presenter.
        clearTutorialAnimations()
        presenter.updateView()
    }

    private fun completeSwipeTutorial() {
        // Reached both from a tap on the tutorial and from onPageSelected when the count is 1.
        presenter.markCompleted()

        binding.postsHorizontalSwipeTutorial.swipeTutorialBackgroundContainer
            .fadeOut(duration = 300)
    }

    private fun clearTutorialAnimations() {
        binding.postsHorizontalSwipeTutorial.let {
            it.swipeTutorialBackgroundContainer.clearAnimation()
            it.swipeTutorialContainer.clearAnimation()
        }
    }

    override fun onLowMemory() {
        // Forwards the signal so that Glide clears its memory caches for this context.
        Glide.with(this).onLowMemory()
    }
}
