/*
 * Shows the boards of the chosen topics as a list of check boxes and passes each check change and
 * the done tap to the presenter, which owns the state and renders it back through onRender. The
 * adapter keeps its own copy of the boards and checked ids and redraws every row on each render.
 * The view binding exists from onCreateView until onDestroyView, and onViewReady wires the
 * toolbar, texts, button and list on it.
 */
package app.topics.choose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding5.PlaceHolderListBinding
import app.snackbar.SnackbarShower
import app.ui.placeholder.PlaceholderScreenAdapter
import `is`.mdk.app.R
import `is`.mdk.app.domain.tag.TopicTag
import javax.inject.Inject
import screen.BaseFragment
import values.AppDependencies

/**
 * Screen of the boards of the chosen topics: each board with a check box, and a button that
 * follows the checked ones.
 */
class ChooseTopicsFragment : BaseFragment<ChooseTopicsScreenModel>() {

    @Inject
    lateinit var presenter: ChooseTopicsPresenter

    @Inject
    lateinit var messageController: SnackbarShower

    private var _binding: PlaceHolderListBinding? = null
    /**
     * Throws when read outside onCreateView to onDestroyView, because _binding is null there.
     */
    private val binding: PlaceHolderListBinding
        get() = requireNotNull(_binding)

    private lateinit var loadStateRenderer: PlaceholderScreenAdapter

    /**
     * The lambda reads presenter only when a box changes, so the adapter can be built before
     * injection sets the field.
     */
    private val adapter = BoardsAdapter { id, checked -> presenter.setBoardChecked(id, checked) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PlaceHolderListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewReady(savedInstanceState: Bundle?, isAfterRotation: Boolean) {
        loadStateRenderer = PlaceholderScreenAdapter(binding.placeHolder)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.toolbar.menu.clear()
        binding.titleText.setText(R.string.choose_boards_title)
        binding.subtitleText.setText(R.string.choose_boards_empty)
        binding.actionButton.setText(R.string.choose_boards_done)
        binding.actionButton.setOnClickListener { presenter.onDoneClick() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    override fun createPresenter() =
        AppDependencies.presenterFactory()(requireArguments(), ChooseTopicsFragment::class)

    override fun getScreenName() = "ChooseTopicsFragmentView"

    override fun provideLoadStateRenderer() = loadStateRenderer

    override fun providePresenters() = arrayOf(presenter)

    override fun onRender(screenModel: ChooseTopicsScreenModel) {
        // The subtitle holds the empty-list text. Example: chosen topics with no boards give an
        // empty list, so the subtitle shows; one board or more hides it.
        binding.subtitleText.visibility = if (screenModel.boards.isEmpty()) View.VISIBLE else View.GONE
        adapter.show(screenModel.boards, screenModel.checked)
    }

    fun showMessage(message: String) {
        messageController.show(message)
    }

    private class BoardsAdapter(
        private val onChecked: (Long, Boolean) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var boards: List<TopicTag> = emptyList()
        private var checked: Set<Long> = emptySet()

        fun show(boards: List<TopicTag>, checked: Set<Long>) {
            // Copies are taken because the presenter changes the model's checked set in place;
            // without them the adapter's data would change before notifyDataSetChanged runs.
            this.boards = boards.toList()
            this.checked = checked.toSet()
            notifyDataSetChanged()
        }

        override fun getItemCount() = boards.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(CheckBox(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val board = boards[position]
            with(holder.itemView as CheckBox) {
                // The listener is removed before isChecked is set, so a recycled row does not
                // report the new state as a change to the board it showed before.
                setOnCheckedChangeListener(null)
                text = board.title
                isChecked = board.id in checked
                setOnCheckedChangeListener { _, isChecked -> onChecked(board.id, isChecked) }
            }
        }
    }
}
