/*
 * Shows a paged, pull-to-refresh list of restricted users in MUTED mode. The injected presenter
 * drives the screen by pushing ObviRelSettingsState into renderState, which wraps its items with
 * the row controller and passes them, with the pagination state, to the PaginationAdapter.
 * Reaching the list end calls reloadObviRel, while a swipe calls loadFirstPage, so the two
 * triggers reach different presenter methods. Row taps open profiles and the unrestrict action
 * calls unmuteUser, with showMessage and showError giving toast feedback.
 */
package `is`.mdk.app.f_profile.settings.obvirel

import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.toolbar.ToolbarBuilder
import javax.inject.Inject
import js.EditMenuIds
import js.EditProfileIds
import js.EditProfileStrings
import app.obvirel.ObviRelSettingsPresenter
import app.obvirel.ObviRelSettingsState
import app.obvirel.RestrictedUsersAdapter
import app.obvirel.RestrictionMode
import app.ui.binding4.SwipeListBinding
import app.snackbar.SnackbarShower
import base.BaseScreenActivity
import values.AppDependencies
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import app.ui.extensions.showToast
import app.ui.placeholder.PlaceholderScreenAdapter
import app.pagination.PaginationAdapter
import app.loadstate.StateAdapter
import presenter.BaseActivityPresenter

/**
 * Lists muted accounts page by page and renders each ObviRelState it is given.
 */
class ObviRelSettingsActivityView : BaseScreenActivity<ObviRelSettingsState>() {

    @Inject
    lateinit var presenter : ObviRelSettingsPresenter

    @Inject
    lateinit var messageController : SnackbarShower

    private lateinit var binding : SwipeListBinding

    /**
     * Lazy so binding.placeHolder is read only on the first getLoadState call, after onCreate has
     * assigned binding.
     */
    private val placeholderState by lazy { PlaceholderScreenAdapter(binding.placeHolder) }

    /**
     * Reaching the end of the list calls reloadObviRel on the presenter.
     */
    private val adapter : PaginationAdapter = PaginationAdapter { presenter.reloadObviRel() }

    /**
     * Rows use MUTED mode, so the unrestrict action is routed to unmuteUser rather than to an
     * unblock call.
     */
    private val userListController : RestrictedUsersAdapter = RestrictedUsersAdapter(
        onUserClickAction = { presenter.openProfile(it) },
        unrestrictClickAction = { presenter.unmuteUser(it) },
        restrictionMode = RestrictionMode.MUTED
    )

    override fun createPresenter() : BaseActivityPresenter<*, *, *> =
        AppDependencies.presenterFactory()(intent, ObviRelSettingsActivityView::class)

    override fun getScreenName() : String = "ObviRelSettingsActivityView"

    override fun onCreate(savedInstanceState : Bundle?, persistentState : PersistableBundle?, viewRecreated : Boolean) {
        // binding must be assigned before setupRefresh, the recyclerView0 assignment and the
        // placeholder lookup, because all of them read it.
        this.binding = SwipeListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupTitle()
        setupRefresh()

        binding.recyclerView0.adapter = adapter
        // View.getAccessibilityPaneTitle exists only from API level 28 (P), so the check keeps
        // older devices from calling it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            // The pane title is only read here; its value is not used.
            binding.placeHolder.accessibilityPaneTitle
        }
    }

    override fun getSwipeRefresh() : SwipeRefreshLayout = binding.swipeRefresh

    override fun getLoadState() : StateAdapter? = placeholderState

    /**
     * Every render replaces the list with sm.items and that state's pagination state, so the shown
     * rows always come from the latest state alone.
     */
    override fun renderState(sm : ObviRelSettingsState) {
        adapter.setItems(
            ListItemsModel.create(sm.items, userListController),
            sm.paginationState(),
        )
    }

    override fun getPresenters() = arrayOf(presenter)

    /**
     * The error argument is not inspected, so every failure produces the same generic toast.
     */
    fun showError(error : Throwable) {
        messageController.showToast(EditProfileStrings.error_something_wrong)
    }

    private fun setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener(::onRefreshRequested)
    }

    /**
     * Pull-to-refresh calls loadFirstPage, whereas reaching the end of the list calls
     * reloadObviRel instead.
     */
    private fun onRefreshRequested() {
        presenter.loadFirstPage()
    }

    private fun setupTitle() {
        ToolbarBuilder.with(this)
            .toolbarId(EditProfileIds.toolbar)
            .backButtonEnabled(true)
            .menu(EditMenuIds.editprofilemenu)
            .title(getString(EditProfileStrings.muted_posts_enabled))
            .build()
    }

    /**
     * Shows a fixed success toast after an unmute, with no reference to which user was affected.
     */
    fun showMessage() {
        messageController.showToast(EditProfileStrings.UnmuteSuccess)
    }
}
