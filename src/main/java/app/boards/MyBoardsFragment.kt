package app.boards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.loadstate.LoadStateAdapter
import app.loadstate.register
import app.pagination.PaginationAdapter
import app.share.ListItemsModel
import app.ui.binding4.FrameRecyclerBinding
import app.ui.placeholder.PlaceholderScreenAdapter
import app.view.setColors
import base.BaseFragment
import values.AppDependencies
import javax.inject.Inject
import loading.EmptyLoadState
import app.tokens.LoadStates
import loading.NoneLoadState
import presenter.BaseFragmentPresenter
import profile.R

/**
 * Shows owned and moderated boards under separate headers, with a create-board footer.
 */
class MyBoardsFragment : BaseFragment<BoardsState>() {
    private var binding: FrameRecyclerBinding? = null

    @Inject
    lateinit var presenter: UserBoardsPresenter

    /**
     * Reaching the end of the list asks the presenter for the next page.
     */
    private val adapter: PaginationAdapter = PaginationAdapter { presenter.loadNextPage() }
    /**
     * Lazy because it needs the binding, which exists only after onCreateView.
     */
    private val sectionAdapter: PlaceholderScreenAdapter by lazy {
        requireBinding().placeHolder.setButtonLambda { presenter.reloadFirstPage() }
        PlaceholderScreenAdapter(null).apply {
            register(NoneLoadState::class.java) {
                // Any finished load state stops the swipe-refresh spinner.
                requireBinding().myBoardsSwr.isRefreshing = false
            }
            bindView(EmptyLoadState::class.java, requireBinding().myBoardsEmptyTv, View.GONE)
        }
    }
    private val boardsAdapter: MyBoardsAdapter by lazy {
        MyBoardsAdapter(presenter::openTagScreen, presenter::openBoardManagement)
    }

    private fun requireBinding(): FrameRecyclerBinding {
        // Throws if used outside the view's lifetime, between onDestroyView and the next
        // onCreateView.
        return requireNotNull(binding)
    }

    override fun createController(): LoadStateAdapter {
        return sectionAdapter
    }

    override fun createPresenter(): BaseFragmentPresenter<*, *> {
        return AppDependencies.presenterFactory((arguments ?: bundleOf()), MyBoardsFragment::class) as BaseFragmentPresenter<*, *>
    }

    override fun providePresenters(): Array<UserBoardsPresenter> {
        return arrayOf(presenter)
    }

    override fun renderState(state: BoardsState) {
        requireBinding().myBoardsEmptyTv.setText(getString(R.string.empty_boards))
        // The empty text shows only once loading has settled, not while the first page is still
        // loading.
        requireBinding().myBoardsEmptyTv.visibility =
            if ((state.isEmpty && state.loadState == LoadStates.idle())) View.VISIBLE else View.GONE
        val adminHeader = resources.getString(R.string.admin_header)
        val moderatorHeader = resources.getString(R.string.moderator_header)
        // One header delegate serves both sections; distinct header strings keep their ids apart.
        val headerController = BoardsHeaderController()
        val itemsBuilder = ListItemsModel.builder()
            .addHeader(state.owned.isNotEmpty(), adminHeader, headerController)
            .addItems(state.owned.isNotEmpty(), state.owned, boardsAdapter)
            .addHeader(state.moderated.isNotEmpty(), moderatorHeader, headerController)
            .addItems(state.moderated.isNotEmpty(), state.moderated, boardsAdapter)
            .setFooter(CreateBoardController { presenter.openHelp() })
        adapter.submit(itemsBuilder, state.footerVisibility)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FrameRecyclerBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        requireBinding().recyclerView.adapter = adapter
        requireBinding().myBoardsSwr.setOnRefreshListener { presenter.reloadFirstPage() }
        setColors(requireBinding().myBoardsSwr, R.color.swipe_color_1, R.color.swipe_color_2)
    }
}
