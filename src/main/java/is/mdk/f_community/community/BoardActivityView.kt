/*
 * Hosts the board screen. Its presenter comes from the shared presenter factory, keyed by the
 * launching intent and this class. Activity results go through the base handling and are then
 * passed on to an auth dialog fragment, so that flows started from that dialog receive their
 * results.
 */
package `is`.mdk.f_community.community

import android.content.Intent
import app.auth.AuthDialogView
import screen.BaseScreenActivity as BaseActivity
import app.board.wiring.BoardActivityPresenter
import values.AppDependencies
import base.Presenter
import presenter.BaseActivityPresenter

class BoardActivityView : BaseActivity() {
    lateinit var presenter: BoardActivityPresenter

    override fun createPresenter(): BaseActivityPresenter<*, *, *> {
        return AppDependencies.presenterFactory()(intent, BoardActivityView::class) as BaseActivityPresenter<*, *, *>
    }

    fun getHostPresenter(): Presenter<*, *> {
        return createPresenter()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // The base handling runs first, so the dialog sees the result only after the activity has
        // processed it.
        super.onActivityResult(requestCode, resultCode, data)

        // Hands the result on to the first attached auth dialog, if any
        val authDialogFragment = supportFragmentManager.fragments
            .find { it is AuthDialogView } as? AuthDialogView

        authDialogFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun getPresenters(): Array<BoardActivityPresenter> {
        return arrayOf(presenter)
    }

    fun getContainerId(): Int {
        // This is the platform content root, so anything placed in this container sits in the
        // window's top-level content frame.
        return android.R.id.content
    }

    override fun getScreenName() = "BoardActivityView"
}
