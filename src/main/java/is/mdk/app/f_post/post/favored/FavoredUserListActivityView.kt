package `is`.mdk.app.f_post.post.favored

import android.os.Bundle
import android.os.PersistableBundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding3.PlaceHolderRecyclerBinding
import values.AppDependencies
import melvitro.FavoredUserListPresenter
import melvitro.FavoredUserListScreenModel
import app.share.ListItemsModel
import app.ui.placeholder.PlaceholderScreenAdapter
import presenter.BaseActivityPresenter
import res.ResColor
import res.ResString
import toast.ToastBuilder
import userlist.AbstractUserListView
import viewext.setColors
import viewext.setRefreshingState

class FavoredUserListActivityView : AbstractUserListView<FavoredUserListScreenModel>() {

    lateinit var presenter: FavoredUserListPresenter

    override fun presenters(): Array<FavoredUserListPresenter> = arrayOf(presenter)

    override fun userListPresenter(): FavoredUserListPresenter = presenter

    private val placeholderAdapter by lazy { PlaceholderScreenAdapter(binding.placeHolder) }
    override val placeholderScreenAdapter: PlaceholderScreenAdapter get() = placeholderAdapter

    // region Views
    private lateinit var binding: PlaceHolderRecyclerBinding

    private fun setupListeners() {
        binding.apply {
            placeHolder.setButtonLambda { presenter.reloadUsers() }
            melviTroListSwr.setOnRefreshListener { presenter.reloadUsers() }
        }
    }
    // endregion

    // region Recycler View
    override val refreshLayout: SwipeRefreshLayout get() = binding.melviTroListSwr

    private fun setupRecyclerView() {
        binding.apply {
            recyclerView.adapter = loadMoreAction
        }
    }
    // endregion

    private fun setupRefreshLayout() {
        binding.melviTroListSwr.apply {
            setColors(ResColor.primary, ResColor.accent)
            setRefreshingState(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, restored: Boolean) {
        super.onCreate(savedInstanceState, persistentState, restored)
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
    override fun updateScreen(screenModel: FavoredUserListScreenModel) {
        loadMoreAction.setItems(ListItemsModel.of(screenModel.users, userActions), screenModel.hasMore)
    }

    override val screenName: String get() = "FavoredUserListActivityView"

    override fun createPresenter(): BaseActivityPresenter<*, *, *> =
        AppDependencies.presenterFactory().invoke(intent, FavoredUserListActivityView::class) as BaseActivityPresenter<*, *, *>
    // endregion
}
