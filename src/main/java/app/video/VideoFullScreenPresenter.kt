/*
 * Drives the full-screen video screen. It copies the video URL from the route into a view state at
 * construction and hands that state to the view when the screen loads.
 */
package app.video

import `is`.mdk.app.f_post.post.video.VideoFullScreenActivityView
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class VideoFullScreenPresenter internal constructor(
    basePresenterDependency: BasePresenterDependency, route: VideoRoute
) : BasePresenter<VideoFullScreenActivityView>(basePresenterDependency) {
    private val state = VideoViewState()

    init {
        state.videoUrl = route.videoUrl
    }


    /**
     * isFirstLoad is not checked, so every load renders the same state again.
     */
    override fun onLoad(isFirstLoad: Boolean) {
        super.onLoad(isFirstLoad)
        view.render(state)
    }

}
