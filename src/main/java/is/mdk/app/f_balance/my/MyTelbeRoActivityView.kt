/*
 * Shows the user's coin balance screen: it inflates an app-bar layout, fades the header, subtitle,
 * image and divider as the app bar collapses, and fills a list of coin items from the presenter's
 * state. Control flows from onCreate, which builds the binding and wires listeners, to
 * renderState, which the base class reaches through render and which only acts on a content load
 * state. Views, the adapter and click handlers all call into the single presenter, so the binding,
 * adapter and presenter must exist before any render or click.
 */
package `is`.mdk.app.f_balance.my

import android.os.Bundle
import android.os.PersistableBundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseScreenActivity
import com.google.android.material.appbar.AppBarLayout
import app.board.items.TelbeRoItemController
import app.board.items.BuyButtonController
import app.board.items.MyBoardItemController
import app.binding2.AppBarDetailBinding
import values.AppDependencies
import format.NumberFormatter
import `is`.mdk.app.base_ui.widget.AppBarSwipeRefreshLayout
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import loadstate.NoneLoadState as ContentLoadState
import myboard.MyTelbeRoPresenter
import myboard.MyTelbeRoState
import app.balance2.LoadMoreAdapter
import app.ui.placeholder.PlaceholderScreenAdapter
import resources.ColorResources
import resources.ResourceIds
import presenter.BaseActivityPresenter
import ru.surfstudio.android.easyadapter.pagination.PaginationState
import theme.ThemeBuilder
import app.view.InsetsHelper
import app.view.StatusBarUtils
import app.view.disableItemAnimations
import app.view.setColors
import app.view.setRefreshingState

class MyTelbeRoActivityView :
    BaseScreenActivity<MyTelbeRoState>() {

    private companion object {}

    /**
     * Must be assigned before getPresenters runs or any click handler fires, otherwise reading it
     * throws.
     */
    lateinit var presenter: MyTelbeRoPresenter

    private val telbeRoItemController = TelbeRoItemController()
    private val myBoardItemController = MyBoardItemController { presenter.openUserProfile(it) }
    private val buyButtonController = BuyButtonController { presenter.openTopics() }
    /**
     * Lazy so that binding, which is set only in onCreate, is read on first use rather than at
     * construction.
     */
    private val placeHolderViewModel by lazy { PlaceholderScreenAdapter(binding.placeHolder) }

    private lateinit var binding: AppBarDetailBinding
    private lateinit var adapter: LoadMoreAdapter

    private var statusBarHeight = 0

    override fun createPresenter(): BaseActivityPresenter<*, *, *> {
        // The factory returns a function that is called with the launching intent and this class
        // to build the presenter.
        return AppDependencies.presenterFactory()(intent, MyTelbeRoActivityView::class)
    }

    override fun getScreenName(): String = "MyTelbeRoActivityView"

    fun getRefreshLayout(): AppBarSwipeRefreshLayout {
        return binding.swipeRefresh
    }

    override fun getSwipeRefresh() = getRefreshLayout()

    override fun onCreate(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?,
        viewRecreated: Boolean
    ) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        // The binding is inflated before setContentView and initViews because every init step
        // reads it.
        binding = AppBarDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    fun createPlaceHolderViewModel(): PlaceholderScreenAdapter {
        return placeHolderViewModel
    }

    override fun getPlaceHolder() = createPlaceHolderViewModel()

    override fun getPresenters(): Array<MyTelbeRoPresenter> {
        return arrayOf(
            presenter
        )
    }

    /**
     * Each step reads binding, and initRecyclerView creates the adapter that renderState needs, so
     * rendering before onCreate finishes would throw.
     */
    private fun initViews() {
        initRefresh()
        initStatusBar()
        initPlaceHolder()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.disableItemAnimations()
        // The adapter's callback forwards to presenter.reloadCoins.
        adapter = LoadMoreAdapter(binding.recycler) { presenter.reloadCoins() }
    }

    private fun initPlaceHolder() {
        binding.placeHolder.setButtonLambda { presenter.refreshView() }
        binding.appBar.addOnOffsetChangedListener(onAppBarOffsetChangedText())

    }

    private fun initRefresh() {
        binding.swipeRefresh.setColors(ColorResources.primary, ColorResources.secondary)
        binding.swipeRefresh.setOnRefreshListener { presenter.refreshView() }
        // The refresh indicator is shown from the start until the first render; renderState ignores
        // states that are not ContentLoadState, which the place holder shows.
        binding.swipeRefresh.setRefreshingState(true)
    }

    private fun initStatusBar() {
        // Stored once here and read by the offset listener on every scroll.
        statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        // The background is mutated so that changing its alpha later does not change other views
        // that share the same drawable.
        binding.divider.apply { background = background?.mutate() }

        InsetsHelper.applyInsets(this)
        ThemeBuilder.with(this)
            .setColorRes(ResourceIds.statusBarColor)
            .setLightStatus(true)
            .commit()
    }

    /**
     * The listener splits the collapsible height (app bar minus toolbar and status bar) into
     * stages and derives the alpha of the subtitle, divider, image and header from how far the bar
     * has moved.
     */
    private fun onAppBarOffsetChangedText() =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->

            val appBarHeight: Float = appBarLayout.height.toFloat()

            // рассчитываем этап (1/3 appBar'a)
            val textStageH = (appBarHeight - binding.toolbar.height - statusBarHeight)
            val textStageActivation = textStageH * (1f / 3f)

            // если скролл НЕ дошёл до этапа
            if (verticalOffset + textStageH < textStageActivation) {
                // Example: bar 300, toolbar 56, status bar 24 gives a stage of 220 and an
                // activation of about 73.3. At offset -180, 40 < 73.3 and value is about 0.55, so
                // subtitle alpha is 0.45, divider alpha is 255 - 136 = 119 and image alpha is
                // 0.55.
                val value = (verticalOffset + textStageH) / textStageActivation

                val dividerAlpha = (value * 255).toInt()

                binding.subtitle.alpha = 1 - value
                binding.divider.background?.alpha = 255 - dividerAlpha
                binding.image.alpha = value
            } else {
                // скролл дошёл до этапа ОТОБРАЖЕНИЯ в тулбаре
                binding.subtitle.alpha = 0f
                binding.divider.background?.alpha = 0
                binding.image.alpha = 1f
            }
            binding.image.y = verticalOffset.toFloat()


            // Same height as the stage, so the header is fully opaque at offset 0 and transparent
            // at -220 in the example above, with an alpha of about 0.18 at -180.
            val value = (verticalOffset + (appBarHeight - binding.toolbar.height - statusBarHeight)) / (appBarHeight - binding.toolbar.height - statusBarHeight)
            binding.headerPanel.root.alpha = value

        }

    /**
     * Goes through the base render rather than calling renderState directly.
     */
    fun showScreen(screenModel: MyTelbeRoState) = render(screenModel)

    override fun renderState(screenModel: MyTelbeRoState) {
        if (screenModel.loadState !is ContentLoadState) {
            return
        }
        // A balance of exactly 0f is written as "0.00". Any other value is formatted with two
        // decimal places.
        binding.headerPanel.valueText.text =
            if (screenModel.coins.coinBalance == 0f) "0.00" else NumberFormatter.formatDecimal(
                screenModel.coins.coinBalance,
                2
            )

        binding.headerPanel.subtitleText.text = screenModel.shortBscAddress

        // Listeners are set again on every render, and each one replaces the previous listener.
        binding.headerPanel.actionButton.setOnClickListener { presenter.openCoinsGuide() }

        // The header panel and the info panel are exclusive: the header is shown when an address
        // exists and the info panel when it is empty.
        binding.headerPanel.root.isVisible = screenModel.bscAddress.isNotEmpty()

        binding.infoPanel.root.isVisible = screenModel.bscAddress.isEmpty()
        binding.infoPanel.firstText.setOnClickListener { presenter.openCoinsGuide() }
        binding.infoPanel.secondText.setOnClickListener { presenter.openCoinsInfo() }

        // The action panel is shown only when an address exists but there are no coins.
        val isShowEmpty = screenModel.bscAddress.isNotEmpty()
                && screenModel.sortedCoinsList.isEmpty()
        binding.actionPanel.root.isVisible = isShowEmpty
        binding.actionPanel.actionButton.setOnClickListener { presenter.openTopics() }

        // The header item, the coin rows and the buy button are added only when an address exists
        // and the list is non-empty. Otherwise the adapter gets an empty list. COMPLETE is passed
        // on every render.
        adapter.setItems(
            ListItemsModel.create()
                .addIf(screenModel.bscAddress.isNotEmpty() && !screenModel.sortedCoinsList.isEmpty(), telbeRoItemController)
                .addAll(
                    if (screenModel.bscAddress.isNotEmpty() && !screenModel.sortedCoinsList.isEmpty()) screenModel.sortedCoinsList else emptyList(),
                    myBoardItemController
                )
                .addIf(
                    screenModel.bscAddress.isNotEmpty() && !screenModel.sortedCoinsList.isEmpty(),
                    buyButtonController
                ),
                PaginationState.COMPLETE
                )
    }
}
