/*
 * Hosts the post screen. It inflates a container layout in onCreate, takes its presenter from the
 * app-wide factory and passes lifecycle events and activity results on to its fragments. Closing
 * goes through the presenter: finish() only reports the continue action, and finishAfterDelay does
 * the real finish half a second later. render ignores the screen state.
 */
package `is`.mdk.app.f_post

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.View
import app.auth.AuthDialogView
import app.playback.PlaybackListener
import screen.BaseScreenActivity2
import base.Presenter
import app.binding3.ContainerBinding
import values.AppDependencies
import app.post.Coordinates
import app.post2.PostPresenter
import app.post2.PostState
import app.post2.ViewIds
import presenter.BaseActivityPresenter

class PostActivityView : BaseScreenActivity2<PostState>() {

    /**
     * Must be assigned before getPresenters, finish or the back-door methods run; createPresenter
     * does not set it.
     */
    lateinit var presenter: PostPresenter

    private lateinit var binding: ContainerBinding

    override fun getScreenName(): String = "PostActivityView"

    override fun createPresenter(): BaseActivityPresenter<*, *, *> {
        return AppDependencies.presenterFactory()(intent, PostActivityView::class)
    }
    override fun render(screenModel: PostState) = Unit

    fun getLayoutId(): Int = ViewIds.postActivityLayout

    fun getActivityPresenter(): Presenter<*, *> {
        return createPresenter()
    }

    override fun getPresenters() = arrayOf(presenter)

    /**
     * The real finish is super.finish(), run inside finishAfterDelay.
     */
    override fun finish() {
        presenter.onContinueClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)

        binding = ContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The post fragment is this screen's one page, shown while the screen is: it hears it resumed and paused, as the
     * pager's current page does, and plays its videos.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        supportFragmentManager.fragments.forEach { (it as? PlaybackListener)?.onPlaybackResumed() }
    }

    override fun onPause() {
        super.onPause()
        // The counterpart of onResumeFragments: playback fragments are told to pause whenever the
        // screen pauses.
        supportFragmentManager.fragments.forEach { (it as? PlaybackListener)?.onPlaybackPaused() }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first AuthDialogView fragment gets the result.
        supportFragmentManager.fragments.firstOrNull { it is AuthDialogView }?.let {
            (it as AuthDialogView).onActivityResult(requestCode, resultCode, data)
        } }

    fun finishAfterDelay(coords: Coordinates, alreadyPosted: Boolean) {
        // Handler() binds to the calling thread's looper, so the finish runs on that thread 500 ms
        // later.
        Handler().postDelayed({ super.finish() }, 500L)
    }
    fun backDoorGetPostSharingUrl(): String {
        return presenter.getTitle()
    }
    fun backDoorAttachCommentImage(path: String) {
        presenter.publishPath(path)
    }
    fun showPostRootWithCoords(coords: Coordinates) {
        binding.frame.visibility = View.VISIBLE
    }
    fun showPostRoot() {
        binding.frame.visibility = View.VISIBLE
    }
}
