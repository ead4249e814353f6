/*
 * Shows a swipe-to-refresh list for buying coins and sends each user action to the injected
 * BuyTelbeRoPresenter, which answers with BuyTelbeRoState objects that renderState draws. onCreate
 * inflates the SwipeListBinding first. It then wires the placeholder button, the refresh colors
 * and listener, the toolbar and the RecyclerView adapter, so anything that reads binding must run
 * after it. Item controllers send list clicks back to the presenter. The toolbar filter item leads
 * to showRegionFilter, whose dialog passes the chosen filter to the presenter.
 */
package `is`.mdk.app.f_balance.buy_coins

import android.os.Bundle
import android.os.PersistableBundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding2.SwipeListBinding
import app.buycoins.BuyTelbeRoPresenter
import app.buycoins.BuyTelbeRoState
import app.coins.CoinPriceItemController
import app.coins.TopBoardItemController
import app.coins.TopCoinsItemController
import app.filter.RegionFilterFragment
import app.pagination.PaginationAdapter
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import app.ui.placeholder.PlaceholderScreenAdapter
import app.view.setColors
import app.view.setRefreshingState
import app.view.tintMenuIcon
import app.viewext.setTopMargin
import base.BaseScreenActivity
import values.AppDependencies
import javax.inject.Inject
import paging.LanguageFilter
import presenter.BaseActivityPresenter
import resources.ColorResources
import resources.ResourceIds
import resources.ResourceMenus

/**
 * A class, representing buy coins by board interface.
 */
class BuyTelbeRoActivityView : BaseScreenActivity<BuyTelbeRoState>() {

    @Inject
    lateinit var presenter: BuyTelbeRoPresenter

    /**
     * The reload lambda given to PaginationAdapter asks the presenter to load the coins again; it
     * does not change the list itself.
     */
    private val adapter = PaginationAdapter { presenter.reloadCoins() }

    /**
     * Lazy because binding is lateinit and is only set in onCreate, so building the adapter at
     * construction would read an uninitialized binding.
     */
    private val placeholderModel by lazy {
        PlaceholderScreenAdapter(binding.placeHolder)
    }

    /**
     * Always placed as the first row of the list; its info click opens the help page.
     */
    private val loadMoreHandler = TopCoinsItemController(
        onInfoClickAction = { presenter.openHelpPage() }
    )
    private val loadingFooter = CoinPriceItemController()
    /**
     * Bound to every indexed coin row; the clicked item is passed to openUserProfile.
     */
    private val selectCoinHandler = TopBoardItemController(
        onBoardClickedAction = { presenter.openUserProfile(it) }
    )

    /**
     * Instance of [filter menu item][MenuItem].
     */
    private var menuItem: MenuItem? = null

    private lateinit var binding: SwipeListBinding

    override fun createPresenter(): BaseActivityPresenter<*, *, *> =
        AppDependencies.presenterFactory()(intent, BuyTelbeRoActivityView::class)

    override fun getPresenters(): Array<BuyTelbeRoPresenter> = arrayOf(presenter)

    fun getPresenterFactory(): BaseActivityPresenter<*, *, *> = createPresenter()

    fun createPlaceholderModel(): PlaceholderScreenAdapter? = placeholderModel

    override fun getPlaceHolder() = createPlaceholderModel()

    /**
     * Rebuilds the whole list from the state each time. With an empty coin list, only the
     * loadMoreHandler row is shown and the title is visible. With three coins, the list holds
     * loadMoreHandler, then loadingFooter, then three rows bound to selectCoinHandler, and the
     * title is hidden. screenModel.loadMore is passed to the adapter together with the items.
     */
    override fun renderState(screenModel: BuyTelbeRoState) {
        val coins = screenModel.coins
        binding.title.isVisible = coins.isNullOrEmpty()
        adapter.setItems(
            ListItemsModel.create()
                .add(loadMoreHandler)
                .addIf(coins.isNotEmpty(), loadingFooter)
                .addAll(if (coins.isNotEmpty()) screenModel.indexedCoins else emptyList(), selectCoinHandler),
            screenModel.loadMore
        )
    }

    /**
     * The binding must be inflated and set as content before initViews, because every setup step
     * reads views from it.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        binding = SwipeListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefresh

    override fun getSwipeRefresh() = getSwipeRefreshLayout()

    /**
     * Returning true makes the inflated menu visible; setupMenu keeps the filter item in menuItem.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(ResourceMenus.buyCoinsMenu, menu)
        setupMenu(menu)
        return true
    }

    override fun getScreenName(): String = "BuyTelbeRoActivityView"

    /**
     * Method inits views.
     */
    private fun initViews() {
        binding.placeHolder.setButtonLambda { presenter.updateView() }
        setupRefresh()
        setupToolbar()
        setupAdapter()
    }

    /**
     * Method for setup filter [menu item][MenuItem].
     *
     * @param menu [menu][Menu] that will controlled by the method.
     */
    private fun setupMenu(menu: Menu) {
        // The filter item is tinted with the primary color and forced visible, whatever the menu
        // resource declares.
        menuItem = menu.findItem(ResourceIds.filterItem)
        menuItem?.let { it.tintMenuIcon(this, ColorResources.primaryColor) }
        menuItem?.isVisible = true
    }

    /**
     * Method should setup adapter to recycler view.
     */
    private fun setupAdapter() {
        binding.recycler.adapter = adapter
    }

    /**
     * Method for setup swipe refresh view.
     */
    private fun setupRefresh() {
        binding.swipeRefresh.setColors(ColorResources.primaryColor, ColorResources.secondaryColor)
        binding.swipeRefresh.setOnRefreshListener { presenter.updateView() }
        // Shows the refresh spinner as soon as the screen opens, before any state has been
        // rendered.
        binding.swipeRefresh.setRefreshingState(true)
    }

    /**
     * Method should setup toolbar for activity.
     */
    private fun setupToolbar() {
        // Moves the toolbar below the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.swipeRefresh) { _, insets ->
            binding.toolbar.setTopMargin(insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            // Returns the insets unconsumed, so child views still receive them after the toolbar
            // margin is set.
            insets
        }
        // The toolbar shows the options menu (buy_coins_menu with its filter item).
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The click result is whatever isRegionSupported returns, and that value tells the toolbar
        // whether the click was handled.
        binding.toolbar.setOnMenuItemClickListener { presenter.isRegionSupported() }
    }

    /**
     * Method shows the region filter dialog. The selected item is passed to the presenter.
     *
     * @param regionFilter [LanguageFilter] instance.
     * @return `true`.
     */
    fun showRegionFilter(regionFilter: LanguageFilter): Boolean {
        // Each call creates and shows a new dialog under the tag FilterBottomSheetDialog, and the
        // selection callback is attached before the dialog is shown.
        RegionFilterFragment.newInstance(regionFilter).apply {
            onMenuSelected = presenter::onFilterSelected
            show(supportFragmentManager, "FilterBottomSheetDialog")
        }
        return true
    }
}
