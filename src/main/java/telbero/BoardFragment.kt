/*
 * Shows the board's coin owners as a paginated list, with a placeholder for load states and an
 * action stub when there are no coins. The presenter pushes BoardScreenModel into onRender, which
 * rebuilds the item list and hands it, together with the pagination state, to the adapter. Item
 * controllers and the adapter's load-more callback route user actions back to the presenter. The
 * view binding and the placeholder renderer live only between onCreateView and onDestroyView.
 */
package telbero

import app.pagination.PaginationAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import screen.BaseFragment
import app.board.controllers.OblaTiaController
import app.board.controllers.TelbeRoEmptyStubController
import app.board.controllers.CoinsOwnerItemController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding4.PlaceholderRecyclerBinding as FrameListBinding
import values.AppDependencies
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import board.controller.EmptySpaceController
import board.controller.HeaderController
import app.ui.placeholder.PlaceholderScreenAdapter
import presenter.BaseFragmentPresenter
import res.R

class BoardFragment : BaseFragment<BoardScreenModel>() {

    private var _binding: FrameListBinding? = null

    /**
     * Must be initialized before any callback below fires. The lambdas read it only when invoked,
     * not when the fields are created.
     */
    lateinit var presenter: BoardPresenter

    /**
     * Its callback asks the presenter for the page at the current next offset.
     */
    private val adapter = PaginationAdapter { presenter.reloadCoins() }
    /**
     * Created on first use, because the binding exists only after onCreateView, and dropped
     * together with the view.
     */
    private var lazyModel: PlaceholderScreenAdapter? = null

    private val actionsItem = TelbeRoEmptyStubController({ presenter.openAbout() }, { presenter.openWebsite() })
    private val titleItem = EmptySpaceController()
    private val descriptionItem = HeaderController()
    private val buttonItem = OblaTiaController { presenter.requestOwnership() }
    private val sliderItem = CoinsOwnerItemController { id -> presenter.openUserProfile(id) }

    /**
     * Throws when accessed outside the window from onCreateView to onDestroyView.
     */
    private val binding: FrameListBinding
        get() = requireNotNull(_binding)

    private fun setupPlaceholderListener() {
        binding.placeHolder.setButtonLambda { presenter.reloadFirstPage() }
    }

    private fun setupAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    override fun provideLoadStateRenderer(): PlaceholderScreenAdapter =
        lazyModel ?: PlaceholderScreenAdapter(binding.placeHolder).also { lazyModel = it }

    override fun providePresenters(): Array<BoardPresenter> = arrayOf(presenter)

    override fun getScreenName(): String = "TelbeRoFragmentView"

    override fun createPresenter(): BaseFragmentPresenter<*, *> {
        return AppDependencies.presenterFactory().invoke(requireArguments(), BoardFragment::class) as BaseFragmentPresenter<*, *>
    }

    override fun onCreateView(inflater:LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FrameListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both are cleared so that a new view gets a fresh binding and a placeholder renderer
        // attached to it.
        lazyModel = null
        _binding = null
    }

    override fun onViewReady(savedInstanceState: Bundle?, isAfterRotation: Boolean) {
        setupAdapter()
        setupPlaceholderListener()
    }

    override fun onRender(screenModel: BoardScreenModel) {
        // With no coins, only the about and website stub is shown.
        val emptyList = ListItemsModel.create().add(actionsItem)

        val list = ListItemsModel.create()
            .addIf(screenModel.showOwner && screenModel.searchQuery.isNotEmpty(), titleItem)
            .addIf(screenModel.showOwner && screenModel.searchQuery.isNotEmpty(), buttonItem)
            .add(titleItem)
            .add(HeaderController.Data(R.string.board_coins_owners_title, true, R.string.board_coins_owners_subtitle, true, screenModel.coins.totalCount), descriptionItem)
            .addAll(screenModel.coins, sliderItem)

        adapter.setItems(if (screenModel.coins.isEmpty()) emptyList else list, screenModel.paginationState())
    }
}
