/*
 * Shows a pageable list of users with pull-to-refresh and a placeholder screen, and renders each
 * state from the presenter into the inherited load-more adapter. onCreate inflates the binding
 * first, then sets up the views (title toast, refresh colors with the spinner on, adapter
 * attached), then wires the listeners. Both the placeholder button and the swipe gesture call
 * presenter.reloadUsers(). The presenter comes from the app-wide factory, keyed by this intent and
 * class.
 */
package `is`.mdk.app.f_post.post.favored

import android.os.Bundle
import android.os.PersistableBundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding3.PlaceHolderRecyclerBinding
import values.AppDependencies
import melvitro.FavoredUserListPresenter
import melvitro.FavoredUserListScreenModel
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import app.ui.placeholder.PlaceholderScreenAdapter
import presenter.BaseActivityPresenter
import res.ResColor
import res.ResString
import toast.ToastBuilder
import userlist.AbstractUserListView
import app.view.setColors
import app.view.setRefreshingState

class FavoredUserListActivityView : AbstractUserListView<FavoredUserListScreenModel>() {

    /**
     * Assigned from outside this class. Both getPresenters and getListPresenter read it, so either
     * one throws UninitializedPropertyAccessException if called before it is set.
     */
    lateinit var presenter: FavoredUserListPresenter

    override fun getPresenters(): Array<FavoredUserListPresenter> = arrayOf(presenter)

    override fun getListPresenter(): FavoredUserListPresenter = presenter

    /**
     * Lazy so that binding.placeHolder is read only on first use, which must come after onCreate
     * assigns binding.
     */
    private val placeholderAdapter by lazy { PlaceholderScreenAdapter(binding.placeHolder) }
    override fun getPlaceHolder(): PlaceholderScreenAdapter = placeholderAdapter

    // region Views
    private lateinit var binding: PlaceHolderRecyclerBinding

    private fun setupListeners() {
        binding.apply {
            placeHolder.setButtonLambda { presenter.reloadUsers() }
            refreshLayout.setOnRefreshListener { presenter.reloadUsers() }
        }
    }
    // endregion

    // region Recycler View
    override fun getSwipeRefresh(): SwipeRefreshLayout = binding.refreshLayout

    private fun setupRecyclerView() {
        binding.apply {
            // renderState later fills this same loadMoreAction adapter.
            recyclerView.adapter = loadMoreAction
        }
    }
    // endregion

    private fun setupRefreshLayout() {
        binding.refreshLayout.apply {
            setColors(ResColor.primary, ResColor.accent)
            // The spinner starts on before any state has been rendered.
            setRefreshingState(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        // Must run before setupViews and setupListeners, because both dereference binding.
        binding = PlaceHolderRecyclerBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupViews()
        setupListeners()
    }

    private fun setupViews() {
        showTitleToast()
        setupRefreshLayout()
        setupRecyclerView()
    }

    private fun showTitleToast() {
        ToastBuilder.from(this).text(getString(ResString.favoredUserListScreenTitle)).dismissible(true).show()
    }

    // region Presenter
    override fun renderState(screenModel: FavoredUserListScreenModel) {
        // Each render replaces the whole list with the model's users bound to userActions, and
        // passes the paging state along.
        loadMoreAction.setItems(ListItemsModel.create(screenModel.users, userActions), screenModel.paging)
    }

    override fun getScreenName() = "FavoredUserListActivityView"

    override fun createPresenter(): BaseActivityPresenter<*, *, *> =
        AppDependencies.presenterFactory().invoke(intent, FavoredUserListActivityView::class) as BaseActivityPresenter<*, *, *>
    // endregion
}
