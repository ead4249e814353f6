/*
 * Hosts the main screen: it inflates a layout with a bottom navigation bar and action button,
 * sends tab taps and post-type choices to a MainPresenter, and redraws the bar from each MainState
 * passed to render. The presenter comes from the app-wide factory through createPresenter. The
 * presenter and messageController fields are lateinit, so they must be assigned before any method
 * reads them. Other code drives the screen through its public show methods for dialogs, sheets and
 * toasts, and through selectTab, which keeps the bar in step with the shown fragment. Activity
 * results are passed on to an open auth dialog.
 */
package `is`.mdk.app.f_main

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import app.auth.AuthDialogView
import base.Presenter
import app.binding5.MainBinding
import values.AppDependencies
import app.ui.extensions.showToast
import main.LayoutIds
import app.main.MainPresenter
import app.main.MainState
import app.main.StringIds
import mvp.MvpView
import app.nav2.MainTab
import app.post.PostType
import app.ui.posttype.PostTypeBottomSheet
import app.ui.posttype.PostTypeCallback
import presenter.BaseActivityPresenter
import screen.BaseScreenActivity2
import app.snackbar.SnackbarShower
import app.update.UpdateDialogFragment

class MainActivityView(
) : BaseScreenActivity2<MainState>(),
    MvpView,
    PostTypeCallback {

    lateinit var messageController: SnackbarShower

    lateinit var presenter: MainPresenter
    private lateinit var binding: MainBinding

    /**
     * Delegates to createPresenter, so each call asks the factory again instead of returning the
     * presenter field.
     */
    fun getViewPresenter(): Presenter<*, *> {
        return this.createPresenter()
    }

    val layoutId: Int
        get() = LayoutIds.activityMain

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after binding is set, because setupTabBar reads the lateinit binding.
        setupTabBar()
    }

    private fun setupTabBar() {
        binding.bottomNavigationBar.onTabSelectedAction = {
            presenter.selectTab(it)
        }
    }

    /**
     * Both the selected tab and the active-event markers come straight from the state, so the bar
     * shows whatever the latest state holds.
     */
    override fun render(screenModel: MainState) {
        binding.bottomNavigationBar.selectedTabType = screenModel.tab
        binding.bottomNavigationBar.activeEvents = screenModel.activeEvents
    }

    /**
     * Matches a fragment's simple class name to a tab; any other name leaves the current selection
     * unchanged.
     */
    fun selectTab(className: String) {
        when (className) {
            "PagedFeedFragmentView" -> binding.bottomNavigationBar.selectedTabType =
                MainTab.FEED
            "ProfileFragmentView" -> binding.bottomNavigationBar.selectedTabType =
                MainTab.PROFILE
            "NotificationsFragmentView" -> binding.bottomNavigationBar.selectedTabType =
                MainTab.NOTIFICATION
            "StartSearchFragmentView" -> binding.bottomNavigationBar.selectedTabType =
                MainTab.SEARCH
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the result to the auth dialog, if one is shown
        val authFragment =
            supportFragmentManager.fragments.find { it is AuthDialogView } as? AuthDialogView
        // Only the first auth dialog in the fragment list gets the result; if there is none,
        // nothing is passed on.
        authFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPostTypeSelected(type: PostType) {
        presenter.openCreatePost(type)
    }

    override fun createPresenter(): BaseActivityPresenter<*, *, *> {
        return AppDependencies.presenterFactory().invoke(intent, MainActivityView::class)
    }

    /**
     * Reading presenter here throws if it has not been assigned yet.
     */
    override fun getPresenters(): Array<MainPresenter> = arrayOf(presenter)

    fun showTopicsSheet() {
        val dialogFragment = UpdateDialogFragment()
        // Tapping the dialog asks the presenter to resume the in-app update with this activity.
        dialogFragment.setClickListener { presenter.resumeInAppUpdate(this) }
        dialogFragment.show(supportFragmentManager, UpdateDialogFragment::class.java.canonicalName)
    }

    fun showInfoMessage() {
        messageController.showToast(StringIds.infoMessage)
    }

    fun showErrorMessage() {
        messageController.showToast(StringIds.errorMessage)
    }

    fun showPostTypeSelector() {
        val bottomSheet = PostTypeBottomSheet.create()
        bottomSheet.setCallback(this)
        bottomSheet.show(supportFragmentManager, "PostTypeSelector")
    }

    override fun getScreenName(): String = "MainActivityView"

    fun refreshContent() {
        binding.actionButton.refreshDrawableState()
    }
}
