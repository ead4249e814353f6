/*
 * Shows a searchable list of users and forwards playback pause and resume to its presenter. The
 * view binding lives from onCreateView to onDestroyView, and onViewReady then wires the
 * placeholder button and the recycler view. The presenter pushes a SearchScreenModel into
 * onRender, which rebuilds the adapter's items and pagination state. The placeholder adapter is
 * built lazily from the binding and dropped together with the view.
 */
package app.search4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.playback.PlaybackListener
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import app.ui.placeholder.PlaceholderScreenAdapter
import delegates.EmptyDelegate as ItemViewPool
import databinding.FragmentSearchBinding
import values.AppDependencies
import presenter.BaseFragmentPresenter
import userlist.AbstractUserListScreen

class SearchFragment : AbstractUserListScreen<SearchScreenModel>(), PlaybackListener {
    lateinit var presenter: SearchPresenter

    //region ------------------------------------------Views---------------------------------------------------------------------

    private var _binding: FragmentSearchBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because `_binding` is null
     * outside that window.
     */
    private val binding get() = _binding!!

    //endregion ---------------------------------------Views---------------------------------------------------------------------

    //region ------------------------------------------Lazy---------------------------------------------------------------------
    private var _viewModel: PlaceholderScreenAdapter? = null
    /**
     * Created on first access and cached, so it needs a live binding; it wraps the current
     * placeholderView and is cleared in onDestroyView so a recreated view gets a fresh adapter.
     */
    private val viewModel get() = _viewModel ?: PlaceholderScreenAdapter(binding.placeholderView).also { _viewModel = it }
    private val viewPool = ItemViewPool()
    //endregion ---------------------------------------Lazy-----------------------------------------------------------------

    //region ------------------------------------------Initialization---------------------------------------------------------------------

    private fun setupPlaceholder() {
        // The placeholder's button asks the presenter to load the users again.
        binding.placeholderView.setButtonLambda { presenter.reloadUsers() }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // `loadMoreAction` is the adapter that onRender later fills with items.
        binding.recyclerView.adapter = loadMoreAction
    }

    private fun setupViews() {
        setupPlaceholder()
        setupRecyclerView()
    }
    //endregion ---------------------------------------Initialization----------------------------------------------------------------

    override fun provideLoadStateRenderer(): PlaceholderScreenAdapter = viewModel

    override fun providePresenters() = arrayOf(presenter)

    override fun getScreenName(): String = "UserSearchFragment"

    override fun getListPresenter(): SearchPresenter = presenter

    //region ------------------------------------------------Render------------------------------------------------------------------------
    override fun onRender(screenModel: SearchScreenModel) {
        // Item order is `viewPool` first, then one item per user bound to `userActions`; the
        // model's pagination state goes in with the list.
        loadMoreAction.setItems(ListItemsModel
                                    .create()
                                    .add(viewPool)
                                    .addAll(screenModel.users, userActions),
                                screenModel.paginationState())
    }
    //endregion ---------------------------------------------Render------------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // `attachToParent` is false because the fragment framework attaches the returned root
        // itself.
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both references are cleared so the fragment does not keep the destroyed view, or an
        // adapter wrapping its old placeholderView, alive.
        _binding = null
        _viewModel = null
    }

    override fun onPlaybackPaused() {
        // `presenter` is lateinit, so a playback callback that arrives before it is set is ignored
        // instead of throwing UninitializedPropertyAccessException.
        if (this::presenter.isInitialized) {
            presenter.pauseUpdates()
        }
    }

    override fun onPlaybackResumed() {
        if (this::presenter.isInitialized) {
            presenter.resumeUpdates()
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?, isAfterRotation: Boolean) {
        super.onViewReady(savedInstanceState, isAfterRotation)
        // The views are wired only after the base class has finished its own setup.
        setupViews()
    }

    override fun createPresenter(): BaseFragmentPresenter<*, *> {
        // The factory is called with the fragment arguments, or an empty Bundle when there are
        // none, and its result is cast to the presenter base type.
        return AppDependencies.presenterFactory()(arguments ?: bundleOf(), SearchFragment::class) as BaseFragmentPresenter<*, *>
    }
}
