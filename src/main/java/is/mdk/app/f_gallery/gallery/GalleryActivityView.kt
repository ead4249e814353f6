/*
 * Hosts a full-screen media pager whose state comes from a presenter: the view forwards page
 * selection and button taps to the presenter, and `render` pushes state back into the pager, page
 * counter and bottom controls. The pager adapter is built lazily from the first rendered state,
 * because `onCreate` runs before any state exists. Every call to `setupPager` posts `refreshMedia`
 * to the pager's queue, even while no adapter exists yet. The shared-element enter transition is
 * postponed in `onCreate`.
 */
package `is`.mdk.app.f_gallery.gallery

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.PersistableBundle
import android.transition.ChangeBounds
import android.view.ViewGroup
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import screen.BaseScreenActivity2
import com.github.chrisbanes.photoview.PhotoView
import values.AppDependencies
import gallery.GalleryPresenter
import gallery.GalleryState
import gallerybinding.ActivityGalleryBinding
import galleryresources.StringResourceIds
import javax.inject.Inject
import app.mediaviewer.MediaPagerAdapter
import presenter.BaseActivityPresenter
import strings.DefaultStrings
import animation.fadeIn
import animation.fadeOut
import app.viewext.actionIfChanged

class GalleryActivityView : BaseScreenActivity2<GalleryState>() {

    @Inject
    lateinit var presenter: GalleryPresenter

    /**
     * Null until the first `render`, which builds it from that state's media items; `setupPager`
     * does nothing but post the refresh while it is null.
     */
    private var pagerAdapter: MediaPagerAdapter? = null
    private lateinit var binding: ActivityGalleryBinding

    override fun getScreenName(): String = "GalleryActivityView"

    override fun createPresenter(): BaseActivityPresenter<*, *, *> =
        AppDependencies.presenterFactory()(intent, GalleryActivityView::class) as BaseActivityPresenter<*, *, *>

    override fun getPresenters() = arrayOf(presenter)

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)

        binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Animates the shared element's bounds over 200 ms when this screen is entered.
        window.sharedElementEnterTransition = ChangeBounds().setDuration(200)

        postponeEnterTransition()
        setupPager()
        setupClickListeners()
    }

    private fun createPageChangeListener() = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Reports the new page to the presenter, which then drives the counter through
            // `render`.
            presenter.selectPosition(position)
            // Returns every loaded page's photo to scale 1, so a page that was zoomed and then
            // swiped away shows unzoomed when it comes back.
            resetPhotoScales()
        }
    }

    private fun setupClickListeners() = with(binding) {
        // close button
        galleryClose.setOnClickListener { androidx.core.app.ActivityCompat.finishAfterTransition(this@GalleryActivityView) }

        galleryAction.setOnClickListener { presenter.openCurrentPost() }
    }

    /**
     * Looks only one level into each page view group, so a `PhotoView` nested any deeper keeps its
     * zoom.
     */
    private fun resetPhotoScales() = binding.galleryPager.children
        .mapNotNull { it as? ViewGroup }
        .forEach { child ->
            child.children
                .mapNotNull { (it as? PhotoView) }
                .forEach { it.setScale(1.0f) }
        }

    private fun setupPager() = pagerAdapter?.run {
        binding.galleryPager.apply {
            adapter = this@run
            // Keeps two pages on each side of the current one alive, so those are the pages
            // `resetPhotoScales` can reach.
            offscreenPageLimit = 2
            // listen for page changes
            addOnPageChangeListener(createPageChangeListener())
        }
    }.also { binding.galleryPager.post { presenter.refreshMedia() } }


    private fun animateBottomContainer(isShowingControls: Boolean) = binding.galleryBottomContainer.run {
        if (isShowingControls) fadeIn(100L, 1f)
        else fadeOut(100L, 0f)
    }

    fun animateClose(isDismissFromTop: Boolean) = with(binding) {
        galleryContainer.pivotX = galleryContainer.width / 2f
        // Dismissing from the top pins the pivot to the bottom edge, so the content shrinks
        // downward; otherwise it shrinks toward the top edge.
        galleryContainer.pivotY = if (isDismissFromTop) galleryContainer.height.toFloat() else 0f

        galleryContainer.animate()
            .scaleY(0f)
            .scaleX(0f)
            .alpha(0f)
            .withEndAction { finish() }
    }

    override fun render(screenModel: GalleryState) {
        if (pagerAdapter == null) {
            pagerAdapter = MediaPagerAdapter(screenModel.mediaItems, supportFragmentManager)
            setupPager()
        }

        val isShowingControls = screenModel.showingControls

        // Guarded by `actionIfChanged` with the current position as key, so the pager is moved and
        // the counter rewritten when the position changes. For example, position 2 of 5 items
        // shows the counter with 3 and 5.
        binding.galleryCounter.actionIfChanged(screenModel.currentPosition) {
            binding.galleryPager.setCurrentItem(screenModel.currentPosition)
            // A single item gets the default text instead of a numbered counter.
            text = if (screenModel.mediaCount > 1) {
                getString(StringResourceIds.counterFormat, screenModel.currentPosition + 1, screenModel.mediaCount)
            } else DefaultStrings.defaultText()
        }

        binding.galleryBottomContainer.actionIfChanged(isShowingControls) {
            animateBottomContainer(isShowingControls)
        }
    }
}
