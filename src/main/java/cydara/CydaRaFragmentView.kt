/*
 * Shows one media item fullscreen, either as a zoomable image or inside a video player container,
 * fitted to the root container's aspect. The fragment reports layout passes, taps, zoom and fling
 * gestures to CydaRaPresenter. The presenter pushes CydaRaViewState back through onRender, which
 * then calls bindMedia to size the views and start the image load. Load results go back to the
 * presenter, which updates the load state; the placeholder adapter turns that state into progress
 * or error visibility. The binding exists only between onCreateView and onDestroyView, and
 * onViewReady must set up the renderer before listeners fire.
 */
package cydara

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.jakewharton.rxbinding2.view.globalLayouts
import presenter.BaseFragmentPresenter
import databinding.MediaFullscreenBinding
import values.AppDependencies
import screen.BaseFragment
import `is`.mdk.app.cf_video_player.view.MdkPlayerView
import loadstate.ErrorLoadState
import loadstate.MainLoadingState as LoadingLoadState
import `in`.Media
import app.ui.placeholder.PlaceholderScreenAdapter
import rendererext.attach
import rendererext.onState
import request.ImageLoader
import app.viewext.actionIfChanged
import app.view.setLayoutSize

class CydaRaFragmentView : BaseFragment<CydaRaViewState>() {
    private var binding: MediaFullscreenBinding? = null
    /**
     * Throws whenever the view is not created or already destroyed, so every method that uses it
     * must run only while the view exists.
     */
    private val safeBinding
        get() = binding ?: throw IllegalArgumentException("Required value was null.")
    private lateinit var renderer: PlaceholderScreenAdapter

    lateinit var presenter: CydaRaPresenter

    private fun bindListeners() {
        // Layout passes go to the presenter, which renders once after the first one, when the
        // container finally has a measured size for fitSize.
        val tapObservable = safeBinding.cydaRaRootContainer.globalLayouts()
        presenter.bindMeasure(tapObservable)

        safeBinding.cydaRaRetryBtn.setOnClickListener { presenter.onTogglePressed() }
        safeBinding.cydaRaIv.setOnClickListener { presenter.onCloseRequested() }
        safeBinding.cydaRaIv.setOnScaleChangeListener { scale, _, _ ->
            val zoomed = scale > 1f
            safeBinding.cydaRaIv.actionIfChanged(zoomed) {
                if (zoomed) {
                    presenter.onFullscreenRequested()
                }
            }
        }
        // The vertical fling distance is passed on as an offset to the presenter, and returning
        // true marks the fling as handled.
        safeBinding.cydaRaIv.setOnSingleFlingListener { _, _, _, distanceY ->
            presenter.onScaleChanged(distanceY)
            true
        }
    }

    private fun setupRenderer() {
        val placeholderScreenAdapter = PlaceholderScreenAdapter()
        // Loading and error states are mirror images: each shows one of the progress bar and the
        // error container and hides the other.
        placeholderScreenAdapter.onState(LoadingLoadState::class.java) {
            safeBinding.cydaRaPb.isVisible = true
            safeBinding.cydaRaErrorContainer.isVisible = false
        }
        placeholderScreenAdapter.onState(ErrorLoadState::class.java) {
            safeBinding.cydaRaPb.isVisible = false
            safeBinding.cydaRaErrorContainer.isVisible = true
        }

        // The adapter is bound to cydaRaPlaceholder for just these two state classes.
        placeholderScreenAdapter.attach(
            listOf(
                LoadingLoadState::class.java,
                ErrorLoadState::class.java
            ),
            safeBinding.cydaRaPlaceholder
        )
        renderer = placeholderScreenAdapter
    }

    /**
     * Returns the largest width and height with the media's aspect that fit the container; e.g.
     * 1080x1920 with aspect 1.78 gives 1080x607, while aspect 0.5 would need height 2160, so it
     * gives 960x1920. An unmeasured 0x0 container yields 0x0.
     */
    private fun fitSize(aspect: Float): Pair<Int, Int> {
        val maxWidth = safeBinding.cydaRaRootContainer.width
        val maxHeight = safeBinding.cydaRaRootContainer.height

        val calcHeight = (maxWidth / aspect).toInt()
        return if (maxHeight < calcHeight) {
            (maxHeight * aspect).toInt() to maxHeight
        } else {
            maxWidth to calcHeight
        }
    }

    fun attachPlayerView(playerView: MdkPlayerView) {
        // Keeps a player that is already attached, so a repeated attach event does not attach it
        // again.
        if (! safeBinding.cydaRaPlayerContainer.hasPlayerView) {
            safeBinding.cydaRaPlayerContainer.attachPlayerView(playerView)
        }
    }

    /**
     * The player container and the placeholder get the same fitted box, so the progress and error
     * views match the media area.
     */
    private fun applySize(w: Int, h: Int) {
        safeBinding.cydaRaPlayerContainer.setContainerSize(w, h)
        safeBinding.cydaRaPlayerContainer.setLayoutSize(w, h)
        safeBinding.cydaRaPlaceholder.setLayoutSize(w, h)
    }

    @SuppressLint("NewApi")
    private fun applyTransitionName(code: String) {
        safeBinding.cydaRaIv.transitionName = code
    }

    fun bindMedia(media: Media) {
        // Animated media is not zoomable, and its image view shows previewUrl while the player
        // plays; static media loads its full sourceUrl.
        safeBinding.cydaRaIv.setZoomable(media.hasAnimation().not())
        val (w, h) = fitSize(media.aspectRatio)
        applySize(w, h)

        applyTransitionName(media.code)
        ImageLoader.with(requireContext())
            .url(
                if (media.hasAnimation()) {
                    media.previewUrl
                } else {
                    media.sourceUrl
                }
            )
            .onStart {
                // The tag and the success callback are set in onStart, so the presenter hears of
                // success as soon as the load begins.
                safeBinding.cydaRaIv.tag = media.code.hashCode()
                presenter.onLoadSuccess()
            }
            .onError { presenter.onLoadError() }
            .clear(safeBinding.cydaRaIv)
    }

    fun stopPlayer() {
        safeBinding.cydaRaPlayerContainer.detachPlayerView()
    }

    override fun providePresenters(): Array<CydaRaPresenter> =
        arrayOf(presenter)

    override fun getScreenName() = "CydaRaFragmentView"

    override fun onRender(sm: CydaRaViewState) {
        // The player container is visible only for animated media; the image is rebound through
        // actionIfChanged keyed on the media code.
        safeBinding.cydaRaPlayerContainer.isVisible = sm.isAnimated
        safeBinding.cydaRaIv.actionIfChanged(sm.getMedia().code) { bindMedia(sm.getMedia()) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MediaFullscreenBinding.inflate(
            inflater,
            container,
            false
        )
        return safeBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; any later safeBinding access throws.
        binding = null
    }

    override fun onViewReady(
        savedInstanceState: Bundle?,
        isAfterRotation: Boolean
    ) {
        // The renderer is created before the listeners, because provideLoadStateRenderer reads a
        // lateinit field that throws if it is still unset.
        setupRenderer()
        bindListeners()
    }

    override fun provideLoadStateRenderer() = renderer

    /**
     * Falls back to an empty Bundle when the fragment has no arguments, so the factory always gets
     * a Bundle.
     */
    override fun createPresenter(): BaseFragmentPresenter<*, *> = AppDependencies.presenterFactory()(
        arguments ?: bundleOf(),
        CydaRaFragmentView::class
    )
}
