/*
 * Activity that builds its presenter through the AppDependencies presenter factory, keyed by the
 * launching intent and this class. It relays every activity result to an attached AuthDialogView,
 * if one exists.
 */
package `is`.mdk.f_community.community.board_settings

import android.content.Intent
import app.auth.AuthDialogView
import app.boardsettings.BoardSettingsPresenter
import base.Presenter
import screen.BaseScreenActivity
import values.AppDependencies
import presenter.BaseActivityPresenter

class BoardSettingsActivityView : BaseScreenActivity() {

    /**
     * Must be assigned before getPresenters runs, since reading an unset lateinit throws.
     */
    lateinit var presenter: BoardSettingsPresenter

    override fun getScreenName(): String = "BoardSettingsActivityView"

    fun getContainerId() = android.R.id.content

    /**
     * Returns whatever createPresenter yields from the factory, not the presenter field.
     */
    fun getPresenter(): Presenter<*, *> = createPresenter()

    override fun getPresenters() = arrayOf(presenter)

    // Forwards the result to the auth dialog fragment, if one is attached.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        super.onActivityResult(requestCode, resultCode, data).also {
            supportFragmentManager.fragments.find { it is AuthDialogView }?.let {
                (it as AuthDialogView).onActivityResult(requestCode, resultCode, data)
            }
        }

    /**
     * The factory result is cast, so a different presenter type throws ClassCastException here.
     */
    override fun createPresenter(): BaseActivityPresenter<*, *, *> = AppDependencies
        .presenterFactory().invoke(intent, BoardSettingsActivityView::class) as BaseActivityPresenter<*, *, *>
}
