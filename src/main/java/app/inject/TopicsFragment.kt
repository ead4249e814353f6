package app.inject

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.b_2
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.a_2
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
import values.AppDependencies
import view.f0_2
import view.w_2
import javax.inject.Inject
import q4.d_2
import screen.BaseFragment
import w2.f_2

class TopicsFragment : BaseFragment<TopicsScreenModel>() {

    private lateinit var defaultLoadStateRenderer: PlaceholderScreenAdapter

    /**
     * The binding is valid only between onCreateView and onDestroyView. Reading it outside that
     * span throws through requireNotNull.
     */
    private var _binding: PlaceHolderListBinding? = null
    private val binding: PlaceHolderListBinding
        get() = requireNotNull(_binding)

    @Inject
    lateinit var presenter: TopicsPresenter

    /**
     * Checking a chip selects it and unchecking clears it. Both go through the presenter, which is
     * injected later, so the lambdas look it up only when called.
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
        // Dropping the binding lets the view tree be freed while the fragment lives on.
        _binding = null
    }

    override fun onViewReady(savedInstanceState: Bundle?, isAfterRotation: Boolean) {
        setupViews()
    }

    override fun createPresenter() =
        AppDependencies.configuratorFactory(requireArguments(), TopicsFragment::class)

    override fun getScreenName() = "TopicsFragmentView"

    private fun setupRecycler() {
        with(binding.recyclerView) {
            // No item animator is set, so swapping chips on every render does not animate.
            itemAnimator = null
            adapter = this@TopicsFragment.adapter
            layoutManager = ChipsLayoutManager.newBuilder(requireContext()).build()
            val spacing = resources.getDimensionPixelOffset(Dimens.ITEM_SPACING)
            // The same spacing is used both ways between chips.
            addItemDecoration(d_2(spacing, spacing))
        }
    }

    private fun setupPlaceholder() {
        defaultLoadStateRenderer = PlaceholderScreenAdapter(binding.placeHolder)
        binding.placeHolder.setButtonLambda { presenter.onRetry() }
    }

    private fun setupToolbar() {
        // Insets are applied to the root so the toolbar's top margin follows the system bars.
        w_2.x0(binding.root) { view, insets -> onApplyInsets(view, insets) }
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        binding.toolbar.setOnMenuItemClickListener { onMenuItemClick(it) }
    }

    // Shifts the toolbar below the system bars.
    private fun onApplyInsets(view: View, insets: f0_2): f0_2 {
        // Uses the top inset of the types chosen by f0_2.m_2.b().
        binding.toolbar.setTopMargin(insets.f(f0_2.m_2.b()).b)
        return insets
    }

    private fun onNavigationClick(view: View) {
        presenter.onBackClick()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        return showInfoDialog()
    }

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
            with(emptyTextView) {
                visibility = if (screenModel.chips.isEmpty()) View.VISIBLE else View.GONE
            }
            with(actionButton) {
                // The click listener is set only once there is a selection. Later renders do not
                // remove it, so clickability alone gates it.
                isClickable = screenModel.hasSelection()
                visibility = if (screenModel.chips.isEmpty()) View.GONE else View.VISIBLE
                setBackgroundResource(if (screenModel.hasSelection()) DrawableIds.ACTIVE else DrawableIds.INACTIVE)
                if (screenModel.hasSelection()) {
                    setOnClickListener { onButtonClick(it) }
                }
            }
        }
        // An empty list is never pushed to the adapter, so any earlier items stay put and the
        // empty text shows instead.
        if (screenModel.chips.isNotEmpty()) adapter.setItems(screenModel.chips.toMutableList())
    }

    fun setMenuVisible(visible: Boolean) {
        // Assumes the toolbar menu has at least one item, as getItem(0) throws otherwise.
        binding.toolbar.menu.getItem(0).isVisible = visible
    }

    private fun showInfoDialog(): Boolean {
        // The same dimension is used for the side and top padding, with no bottom padding.
        val padding: (Resources) -> Int = { it.getDimension(Dimens.INFO_PADDING).toInt() }

        val messageTextView = AppCompatTextView(requireContext()).apply {
            setText(StringIds.INFO_MESSAGE)
            setTextColor(a_2.d(requireContext(), ResourceColors.TEXT))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            typeface = f_2.e(requireContext(), FontIds.MAIN)
            setLineHeight(this@TopicsFragment.resources.getDimension(Dimens.INFO_PADDING).toInt())
            setPadding(
                padding(this@TopicsFragment.resources),
                padding(this@TopicsFragment.resources),
                padding(this@TopicsFragment.resources),
                0
            )
        }

        val dialogBuilder = b_2.a_2(requireContext()).apply {
            e(messageTextView)
            h(StringIds.INFO_TITLE)
            // Confirming leaves the screen through the same path as the back button.
            o(StringIds.OK) { _, _ ->
                presenter.onBackClick()
            }
            j(StringIds.CANCEL, null)
        }
        dialogBuilder.t()
        // Returning true marks the menu click as handled.
        return true
    }
}
