/*
 * Shows blocked accounts as a paged, pull-to-refresh list. The injected presenter pushes
 * BlockedAccountsState into renderState, which wraps the accounts with a row controller and hands
 * them, with the pagination state, to the PaginationAdapter. Reaching the list end calls loadMore,
 * a swipe calls reload, and tapping a row opens the profile. The unblock action calls
 * unblockAccount, and showMessage and showError report results as toasts.
 */
package `is`.mdk.app.f_profile.settings.blockedaccounts

import android.os.Bundle
import android.os.PersistableBundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.toolbar.ToolbarBuilder
import app.blockedaccounts.BlockedAccountsSettingsPresenter
import app.blockedaccounts.BlockedAccountsState
import javax.inject.Inject
import js.EditMenuIds
import js.EditProfileIds
import js.EditProfileStrings
import app.obvirel.RestrictedUsersAdapter
import app.obvirel.RestrictionMode
import app.ui.binding4.ListScreenBinding
import app.snackbar.SnackbarShower
import base.BaseScreenActivity
import values.AppDependencies
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import app.ui.extensions.showToast
import app.ui.placeholder.PlaceholderScreenAdapter
import app.pagination.PaginationAdapter
import app.loadstate.StateAdapter
import presenter.BaseActivityPresenter

class BlockedAccountsSettingsActivityView : BaseScreenActivity<BlockedAccountsState>() {

    @Inject
    lateinit var presenter : BlockedAccountsSettingsPresenter

    @Inject
    lateinit var messageController : SnackbarShower

    /**
     * The lazy wrapper delays reading binding.placeHolder until the first getLoadState call, by
     * which point onCreate has assigned binding.
     */
    private val placeholderState by lazy { PlaceholderScreenAdapter(binding.placeHolder) }
    private lateinit var binding : ListScreenBinding

    /**
     * Built when the activity is constructed, before injection. That is safe because the lambda
     * reads presenter only when the end of the list is reached.
     */
    private val adapter = PaginationAdapter { presenter.loadMore() }

    /**
     * Each row's tap opens the profile and its unrestrict action unblocks the account. BLOCKED
     * mode selects the blocked-user variant of the shared adapter.
     */
    private val userListController = RestrictedUsersAdapter(
        onUserClickAction = { presenter.openProfile(it) },
        unrestrictClickAction = { presenter.unblockAccount(it) },
        restrictionMode = RestrictionMode.BLOCKED
    )

    override fun createPresenter() : BaseActivityPresenter<*, *, *> =
        AppDependencies.presenterFactory()(intent, BlockedAccountsSettingsActivityView::class)

    override fun getScreenName() : String = "BlockedAccountsSettingsActivityView"

    override fun onCreate(savedInstanceState : Bundle?, persistentState : PersistableBundle?, viewRecreated : Boolean) {
        // binding must be set before setupRefresh and the adapter assignment, since both read it.
        this.binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupTitle()
        setupRefresh()
        binding.recyclerView.adapter = adapter
    }

    override fun getSwipeRefresh() : SwipeRefreshLayout = binding.swipeRefresh

    override fun getLoadState() : StateAdapter? = placeholderState

    /**
     * Each render replaces the whole list with the state's accounts and passes the state's own
     * pagination state, so the items and the load-more status stay in step.
     */
    override fun renderState(sm : BlockedAccountsState) {
        adapter.setItems(
            ListItemsModel.create(sm.accounts, userListController),
            sm.paginationState(),
        )
    }

    override fun getPresenters() = arrayOf(presenter)

    /**
     * The Throwable is ignored, so every error shows the same generic toast.
     */
    fun showError(error : Throwable) {
        messageController.showToast(EditProfileStrings.error_something_wrong)
    }

    private fun setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener(::onRefreshRequested)
    }

    /**
     * A pull-to-refresh gesture asks the presenter to reload; the list changes when the next state
     * reaches renderState.
     */
    private fun onRefreshRequested() {
        presenter.reload()
    }

    private fun setupTitle() {
        ToolbarBuilder.with(this)
            .toolbarId(EditProfileIds.toolbar)
            .backButtonEnabled(true)
            .menu(EditMenuIds.editprofilemenu)
            .title(getString(EditProfileStrings.title_banned_account_profile))
            .build()
    }

    /**
     * Shows a fixed success toast after an unblock. It takes no arguments, so it cannot name the
     * account.
     */
    fun showMessage() {
        messageController.showToast(EditProfileStrings.UnbanSuccess)
    }
}
