/*
 * Shows a topic chip picker: the fragment inflates a placeholder-list layout, wires the toolbar,
 * the retry placeholder and a chip-flow recycler in onViewReady, and forwards every chip toggle,
 * retry, back and next action to TopicsPresenter. The presenter pushes TopicsScreenModel back
 * through onRender. onRender shows the subtitle or the action button depending on whether chips
 * exist, sets the button's state from whether any chip is selected, and submits the chips to the
 * adapter. The binding exists only between onCreateView and onDestroyView. The toolbar menu opens
 * an info dialog whose OK button leaves through the presenter's back handling.
 */
package app.inject

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.binding5.PlaceHolderListBinding
import app.main.Dimens
import app.main.DrawableIds
import app.main.FontIds
import app.main.ResourceColors
import app.main.StringIds
import app.belrivex.BelriVexAdapter
import app.ui.placeholder.PlaceholderScreenAdapter
import app.viewext.setTopMargin
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import values.AppDependencies
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import javax.inject.Inject
import screen.BaseFragment
import androidx.core.content.res.ResourcesCompat

class TopicsFragment : BaseFragment<TopicsScreenModel>() {

    private lateinit var defaultLoadStateRenderer: PlaceholderScreenAdapter

    private var _binding: PlaceHolderListBinding? = null
    /**
     * Throws IllegalArgumentException if read outside the onCreateView to onDestroyView window, so
     * no view callback may run after the view is destroyed.
     */
    private val binding: PlaceHolderListBinding
        get() = requireNotNull(_binding)

    @Inject
    lateinit var presenter: TopicsPresenter

    /**
     * Created at field initialisation, before injection. The lambdas read presenter only when a
     * chip is checked or unchecked, so the lateinit field just has to be set by then. Each
     * callback passes the chip's id along with its new checked state.
     */
    private val adapter = BelriVexAdapter(
        { presenter.setChipSelected(it, true) },
        { presenter.setChipSelected(it, false) }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PlaceHolderListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // itself stays alive.
        _binding = null
    }

    override fun onViewReady(savedInstanceState: Bundle?, isAfterRotation: Boolean) {
        setupViews()
    }

    override fun createPresenter() =
        AppDependencies.presenterFactory()(requireArguments(), TopicsFragment::class)

    override fun getScreenName() = "TopicsFragmentView"

    private fun setupRecycler() {
        with(binding.recyclerView) {
            // With no item animator, a chip re-rendered after a toggle updates in place without a
            // change animation.
            itemAnimator = null
            adapter = this@TopicsFragment.adapter
            layoutManager = ChipsLayoutManager.newBuilder(requireContext()).build()
            val spacing = resources.getDimensionPixelOffset(Dimens.ITEM_SPACING)
            // The same pixel spacing is used both horizontally and vertically between chips.
            addItemDecoration(SpacingItemDecoration(spacing, spacing))
        }
    }

    private fun setupPlaceholder() {
        defaultLoadStateRenderer = PlaceholderScreenAdapter(binding.placeHolder)
        // Retry from the error placeholder restarts loading through the presenter.
        binding.placeHolder.setButtonLambda { presenter.onRetry() }
    }

    private fun setupToolbar() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets -> onApplyInsets(view, insets) }
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        binding.toolbar.setOnMenuItemClickListener { onMenuItemClick(it) }
    }

    // Shifts the toolbar below the system bars.
    private fun onApplyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Uses the top inset of the system bars.
        binding.toolbar.setTopMargin(insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
        return insets
    }

    private fun onNavigationClick(view: View) {
        presenter.onBackClick()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        return showInfoDialog()
    }

    /**
     * The placeholder is set up first because it initialises defaultLoadStateRenderer;
     * provideLoadStateRenderer reads that lateinit field and would throw while it is still unset.
     */
    private fun setupViews() {
        setupPlaceholder()
        setupToolbar()
        setupRecycler()
    }

    private fun onButtonClick(view: View) {
        presenter.onNextClick()
    }

    override fun provideLoadStateRenderer() = defaultLoadStateRenderer

    override fun providePresenters() = arrayOf(presenter)

    override fun onRender(screenModel: TopicsScreenModel) {
        with(binding) {
            with(subtitleText) {
                // Example: an empty chips list shows the subtitle and hides the action button, and
                // any chips reverse both.
                visibility = if (screenModel.chips.isEmpty()) View.VISIBLE else View.GONE
            }
            with(actionButton) {
                // hasSelection decides the clickable flag, the ACTIVE or INACTIVE background, and
                // whether the click listener that calls onNextClick is attached.
                isClickable = screenModel.hasSelection()
                visibility = if (screenModel.chips.isEmpty()) View.GONE else View.VISIBLE
                setBackgroundResource(if (screenModel.hasSelection()) DrawableIds.ACTIVE else DrawableIds.INACTIVE)
                if (screenModel.hasSelection()) {
                    setOnClickListener { onButtonClick(it) }
                }
            }
        }
        // A fresh copy is submitted on each render because setChipSelected replaces entries inside
        // the same model.chips list. An empty list is not submitted, so the adapter keeps whatever
        // it showed last.
        if (screenModel.chips.isNotEmpty()) adapter.submitList(screenModel.chips.toMutableList())
    }

    fun setMenuVisible(visible: Boolean) {
        // Assumes the toolbar menu already holds at least one item, since getItem(0) throws
        // otherwise. The presenter calls this from onResume.
        binding.toolbar.menu.getItem(0).isVisible = visible
    }

    private fun showInfoDialog(): Boolean {
        // Converts the INFO_PADDING dimension to whole pixels and applies it to the left, top and
        // right, with zero bottom padding; the same value also sets the line height.
        val padding: (Resources) -> Int = { it.getDimension(Dimens.INFO_PADDING).toInt() }

        val messageTextView = AppCompatTextView(requireContext()).apply {
            setText(StringIds.INFO_MESSAGE)
            setTextColor(ContextCompat.getColor(requireContext(), ResourceColors.TEXT))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            typeface = ResourcesCompat.getFont(requireContext(), FontIds.MAIN)
            setLineHeight(this@TopicsFragment.resources.getDimension(Dimens.INFO_PADDING).toInt())
            setPadding(
                padding(this@TopicsFragment.resources),
                padding(this@TopicsFragment.resources),
                padding(this@TopicsFragment.resources),
                0
            )
        }

        val dialogBuilder = AlertDialog.Builder(requireContext()).apply {
            setView(messageTextView)
            setTitle(StringIds.INFO_TITLE)
            // OK goes through presenter.onBackClick, which tracks the exit and finishes the
            // activity; Cancel only dismisses the dialog.
            setPositiveButton(StringIds.OK) { _, _ ->
                presenter.onBackClick()
            }
            setNegativeButton(StringIds.CANCEL, null)
        }
        dialogBuilder.show()
        // Returning true marks the menu click as handled.
        return true
    }
}
