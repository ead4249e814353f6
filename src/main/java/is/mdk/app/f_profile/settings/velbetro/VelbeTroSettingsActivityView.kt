/*
 * Shows a paged list of tags taken from VelbeTroState, with swipe-to-refresh. BaseScreenActivity
 * passes each state to renderState, and gets the placeholder and refresh layout through
 * getLoadState and getSwipeRefresh. Every user action goes to the injected presenter. Paging asks
 * for the next page, a swipe asks for the first page, and the tag row callbacks open a board feed
 * or unmute a board. showError and showSuccess show fixed messages through the snackbar shower.
 */
package `is`.mdk.app.f_profile.settings.velbetro

import android.os.Bundle
import android.os.PersistableBundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding4.SwipeListScreenBinding
import values.AppDependencies
import presenter.BaseActivityPresenter
import app.loadstate.StateAdapter
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import javax.inject.Inject
import app.snackbar.SnackbarShower
import velbetro.VelbeTroAdapter
import velbetro.VelbeTroSettingsPresenter
import velbetro.VelbeTroState
import app.pagination.PaginationAdapter
import app.ui.placeholder.PlaceholderScreenAdapter
import resources.EditMenuIds
import resources.EditProfileIds
import resources.EditProfileStrings
import base.BaseScreenActivity
import app.ui.extensions.showToast
import app.toolbar.ToolbarBuilder

class VelbeTroSettingsActivityView : BaseScreenActivity<VelbeTroState>() {

    @Inject lateinit var presenter: VelbeTroSettingsPresenter
    @Inject lateinit var messageController: SnackbarShower

    private lateinit var binding: SwipeListScreenBinding

    /**
     * Lazy because the binding is only inflated in onCreate. The first access must come after
     * that.
     */
    private val placeholderRenderer by lazy { PlaceholderScreenAdapter(binding.placeHolder) }
    /**
     * The pagination adapter calls loadNextPage when it asks for more items.
     */
    private val adapter = PaginationAdapter { presenter.loadNextPage() }
    /**
     * The first callback opens the board feed for the tapped item. The second unmutes that board.
     */
    private val tagAdapter = VelbeTroAdapter({ presenter.openBoardFeed(it) }, { presenter.unmuteBoard(it) })

    override fun getPresenters() = arrayOf(presenter)
    /**
     * Rebuilds all rows from sm.tags and passes the state's pagination state along with them.
     */
    override fun renderState(sm: VelbeTroState) =
        adapter.setItems(ListItemsModel.create(sm.tags, tagAdapter), sm.paginationState())

        override fun getLoadState(): StateAdapter = placeholderRenderer

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        binding = SwipeListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showHint()
        setupRefreshListener()
        binding.recyclerView0.adapter = adapter
    }

    override fun getSwipeRefresh(): SwipeRefreshLayout = binding.swipeRefresh
    private fun setupRefreshListener() {
        // A swipe always reloads from the first page.
        binding.swipeRefresh.setOnRefreshListener { presenter.loadFirstPage() }
    }

    fun showError(error: Throwable) {
        // Shows the same generic error message whatever the error is.
        messageController.showToast(EditProfileStrings.errorMessage)
    }

    fun showSuccess() {
        messageController.showToast(EditProfileStrings.successMessage)
    }

    private fun showHint() {
        ToolbarBuilder.from(this).setIcon(EditProfileIds.backIcon).setBackVisible(true).setMenu(EditMenuIds.main).setTitle(getString(EditProfileStrings.velbeTroTitle)).build()
    }

    // Resolves the screen configurator for this activity from its launch intent.
    override fun createPresenter(): BaseActivityPresenter<*, *, *> =
        AppDependencies.presenterFactory()(intent, VelbeTroSettingsActivityView::class)

    override fun getScreenName() = "VelbeTroSettingsActivityView"

}
