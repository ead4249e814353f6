/*
 * Shows a user's owned and moderated boards in one paged list with section headers and a trailing
 * create button. The view binding lives from onCreateView to onDestroyView, and every render and
 * placeholder action reads it through requireBinding, which throws outside that window. onRender
 * rebuilds the whole item list from the state each time and hands it, with the pagination state,
 * to the pagination adapter, whose load-more callback calls the presenter.
 */
package app.boards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.loadstate.StateAdapter as LoadStateAdapter
import app.pagination.PaginationAdapter
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import app.ui.binding4.FrameRecyclerBinding
import app.ui.placeholder.PlaceholderScreenAdapter
import app.view.setColors
import screen.BaseFragment
import values.AppDependencies
import javax.inject.Inject
import loadstate.EmptyLoadState
import app.tokens.LoadStates
import loadstate.NoneLoadState
import presenter.BaseFragmentPresenter
import profile.R

class MyBoardsFragment : BaseFragment<BoardsState>() {
    private var binding: FrameRecyclerBinding? = null

    @Inject
    lateinit var presenter: UserBoardsPresenter

    /**
     * The lambda reads presenter only when the adapter asks for more, so the injected field need
     * not be set when this adapter is built.
     */
    private val adapter: PaginationAdapter = PaginationAdapter { presenter.loadNextPage() }
    /**
     * Created once per fragment; its actions look the binding up each time they run.
     */
    private val sectionAdapter: PlaceholderScreenAdapter by lazy {
        PlaceholderScreenAdapter(null).apply {
            register(NoneLoadState::class.java) {
                requireBinding().refreshLayout.isRefreshing = false
            }
            register(EmptyLoadState::class.java) { requireBinding().titleView.visibility = View.GONE }
        }
    }
    /**
     * Lazy because building it takes method references on presenter, which must be injected first.
     */
    private val boardsAdapter: MyBoardsAdapter by lazy {
        MyBoardsAdapter(presenter::openProfile, presenter::openBoard)
    }

    private fun requireBinding(): FrameRecyclerBinding {
        return requireNotNull(binding)
    }

    override fun provideLoadStateRenderer(): LoadStateAdapter {
        return sectionAdapter
    }

    override fun getScreenName(): String = "MyBoardsFragment"

    override fun createPresenter(): BaseFragmentPresenter<*, *> {
        return AppDependencies.presenterFactory()((arguments ?: bundleOf()), MyBoardsFragment::class) as BaseFragmentPresenter<*, *>
    }

    override fun providePresenters(): Array<UserBoardsPresenter> {
        return arrayOf(presenter)
    }

    override fun onRender(state: BoardsState) {
        requireBinding().titleView.setText(getString(R.string.empty_boards))
        // The empty text shows only when there are no boards and loading is idle, so it stays
        // hidden while loading or in an error state.
        requireBinding().titleView.visibility =
            if ((state.isEmpty && state.loadState == LoadStates.idle())) View.VISIBLE else View.GONE
        val adminHeader = resources.getString(R.string.admin_header)
        val moderatorHeader = resources.getString(R.string.moderator_header)
        // One header controller serves both sections; the two headers differ by their text, which
        // their ids are built from.
        val headerController = BoardsHeaderController()
        val itemsBuilder = ListItemsModel.create()
            .addIf(state.owned.isNotEmpty(), adminHeader, headerController)
            .addAll(state.owned, boardsAdapter)
            .addIf(state.moderated.isNotEmpty(), moderatorHeader, headerController)
            .addAll(state.moderated, boardsAdapter)
            .add(CreateBoardController { presenter.openHelp() })
        adapter.setItems(itemsBuilder, state.paginationState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FrameRecyclerBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * Clearing the binding after super drops the reference to the destroyed views; any later
     * requireBinding call throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        requireBinding().placeHolder.setButtonLambda { presenter.reloadFirstPage() }
        super.onViewCreated(view, savedState)
        requireBinding().recyclerView.adapter = adapter
        requireBinding().refreshLayout.setOnRefreshListener { presenter.reloadFirstPage() }
        requireBinding().refreshLayout.setColors(R.color.swipe_color_1, R.color.swipe_color_2)
    }
}
