/*
 * Shows a balance screen: a header with the exchange rate, a transaction list split by date
 * headers, swipe-to-refresh, load-more paging and a collapsing app bar that crossfades its title
 * and image. onCreate inflates the binding and then runs initViews, which sets up the window, the
 * listeners and the recycler in that order. After that, renderState turns each BalanceModel into
 * list items and passes them to the LoadMoreAdapter. User actions, refresh and paging are all
 * forwarded to the injected presenter. Both binding and adapter are lateinit, so renderState and
 * the offset callback only work once onCreate has finished.
 */
package `is`.mdk.app.f_balance.balance

import android.os.Bundle
import android.os.PersistableBundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.balance.BalanceModel
import app.balance.BalancePresenter
import app.balance2.BalancePlaceholderController
import app.balance2.BalanceTransactionAdapter
import app.balance2.DateAdapter
import app.balance2.LoadMoreAdapter
import com.google.android.material.appbar.AppBarLayout
import app.binding2.CollapsingRecyclerBinding
import dates.isSameDay
import decoration.ListItemDecoration
import values.AppDependencies
import app.view.InsetsHelper.applyInsets
import app.view.disableItemAnimations
import app.view.setColors
import app.view.StatusBarUtils.getStatusBarHeight as statusBarHeight
import format.NumberFormatter
import `is`.mdk.app.base_ui.widget.AppBarSwipeRefreshLayout
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import listdiff.diff
import app.ui.placeholder.PlaceholderScreenAdapter
import presenter.BaseActivityPresenter
import `is`.mdk.app.R
import base.BaseScreenActivity
import loadstate.NoneLoadState as TokenF
import theme.ThemeBuilder
import app.time.TimeFormatter
import app.transaction.Transaction as DateTransaction
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class BalanceActivityView : BaseScreenActivity<BalanceModel>() {

    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    private lateinit var binding: CollapsingRecyclerBinding

    /**
     * Stays 0 until setupWindow fills it; onOffsetChanged subtracts it from the collapsible
     * height.
     */
    private var statusBarHeight = 0

    @Inject
    lateinit var presenter: BalancePresenter

    /**
     * The bound references capture the presenter instance when this lazy value is first read, so
     * the first read must come after injection.
     */
    private val balanceAdapter: BalanceTransactionAdapter by lazy {
        BalanceTransactionAdapter(presenter::showTransactionDialog, presenter::openTransactionDetails)
    }

    /**
     * Created in setupRecycler; renderState needs it to exist.
     */
    private lateinit var adapter: LoadMoreAdapter

    private val dateAdapter = DateAdapter()

    /**
     * Fades the collapsing header as the app bar scrolls; verticalOffset is the app bar's offset, 0
     * when fully expanded and negative as it collapses.
     */
    private fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        val toolbarHeight = layout.height.toFloat()
        // Example: an app bar 600 px high, a toolbar of 112 and a status bar of 48 give
        // expandedHeight 440 and minHeight about 146.7.
        val expandedHeight = toolbarHeight - binding.toolbar.height - statusBarHeight
        val minHeight = expandedHeight * 0.33333334f
        val visibleHeight = expandedHeight + verticalOffset.toFloat()

        // With verticalOffset -366, visibleHeight is 74 and alpha about 0.504, so alphaInteger is
        // 128. The title gets 0.496, the divider 127 and the image 0.504. Above one third of the
        // expanded height the title stays hidden and the image fully shown.
        if (visibleHeight < minHeight) {
            val alpha = visibleHeight / minHeight
            val alphaInteger = (alpha * 255).toInt()
            binding.title.alpha = 1f - alpha
            binding.divider.background?.alpha = 255 - alphaInteger
            binding.image.alpha = alpha
        } else {
            binding.title.alpha = 0f
            binding.divider.background?.alpha = 0
            binding.image.alpha = 1f
        }
        binding.image.y = verticalOffset.toFloat()
        // Fades over the whole expanded height rather than the last third; 74/440 gives about
        // 0.17.
        binding.header.bottomIcon.alpha = visibleHeight / expandedHeight
    }

    private val emptyPlaceholderController = BalancePlaceholderController()

    private fun setupListeners() {
        binding.swipeRefresh.setOnRefreshListener {
            presenter.reload()
        }

        binding.placeHolder.setButtonLambda({
            presenter.reload()
        })

        // Each change of the app bar offset drives the header fading in onOffsetChanged.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener(::onOffsetChanged))

        binding.swipeRefresh.isEnabled = true

        binding.header.leftLabel.setOnClickListener {
            presenter.openFaq()
        }

        binding.header.rightLabel.setOnClickListener {
            presenter.openTermsOfUse()
        }

        binding.header.bottomLabel.setOnClickListener {
            presenter.openPrivacyPolicy()
        }
    }

    private fun setupRecycler() {
        binding.recycler.layoutManager = LinearLayoutManager(this)
        // Adds bottom spacing only to transaction view holders, starting from adapter position 1.
        binding.recycler.addItemDecoration(
                ListItemDecoration(
                        this,
                        bottomDp = R.dimen.balance_item_offset,
                        startPosition = 1,
                        classType = BalanceTransactionAdapter.BalanceTransactionViewHolder::class.java))
        binding.recycler.disableItemAnimations()
        // Scrolling to the end asks the presenter for more data through refreshBalance.
        adapter = LoadMoreAdapter(binding.recycler, { presenter.refreshBalance() })
    }

    private fun setupWindow() {
        statusBarHeight = statusBarHeight(this)
        // Mutating gives this view its own drawable state, so the alpha changes in onOffsetChanged
        // do not reach other users of the same drawable.
        binding.divider.background = binding.divider.background?.mutate()
        applyInsets(this)
        ThemeBuilder.with(this)
                .setColorRes(R.drawable.bg_status_bar)
                .setLightStatus(true)
                .commit()
    }

    private fun initViews() {
        binding.swipeRefresh.setColors(R.color.swipe_refresh_first, R.color.swipe_refresh_second)

        setupWindow()
        setupListeners()
        setupRecycler()
    }

    private val placeholderPresenter by lazy { PlaceholderScreenAdapter(binding.placeHolder) }

    override fun renderState(screenModel: BalanceModel) {
        val token = screenModel.token
        // Models whose token is not the none-load state are ignored, so the screen keeps its
        // previous content.
        if (token !is TokenF) return

        with(screenModel) {
            // A rate of exactly zero shows a fixed "0.00"; any other value is formatted with two
            // decimals.
            binding.header.titleText.text = if (exchangeRate == 0f) {
                "0.00"
            } else {
                NumberFormatter.formatDecimal(exchangeRate, 2)
            }
        }
        // The empty placeholder is added only when there are no transactions.
        val items = ListItemsModel.create()
                .addAll(screenModel.transactions, balanceAdapter)
                .addIf(screenModel.transactions.isEmpty(), emptyPlaceholderController)
        // A date header is inserted before the first item and wherever the day changes
        adapter.setItems(items.diff({ prevItem, nextItem ->
            val prev = prevItem as? DateTransaction
            val next = nextItem as? DateTransaction

            when {
                // Example: for transactions A and B on one day and C on the next, a header goes
                // before A, none between A and B, and one before C. Neighbours that are not
                // transactions get no header.
                next != null && prev == null -> formatDate(TimeFormatter.parseDate(next.date))
                prev != null && next != null -> {
                    val prevDate = TimeFormatter.parseDate(prev.date)
                    val nextDate = TimeFormatter.parseDate(next.date)
                    if (isSameDay(prevDate, nextDate)) {
                        null
                    } else {
                        formatDate(nextDate)
                    }
                }
                else -> null
            }
        }, dateAdapter), screenModel.loadMore)
    }

    private fun formatDate(date: Date): String {
        // Today and yesterday are captured from this Calendar before it is reused for the given
        // date.
        val today = Calendar.getInstance()
        val todayDate = today.time
        today.add(Calendar.DATE, -1)
        val yesterday = today.time
        today.time = date
        val day = today.get(Calendar.DATE)
        val month = today.get(Calendar.MONTH)
        // Calendar.MONTH is zero-based, so month_names must list the twelve months in order,
        // starting with January.
        val monthName = resources.getStringArray(R.array.month_names)[month]
        return when {
            isSameDay(todayDate, date) -> {
                getString(R.string.today)
            }
            isSameDay(yesterday, date) -> {
                getString(R.string.yesterday)
            }
            else -> {
                // Dates other than today and yesterday show the day of month and the month name.
                getString(R.string.balance_date_format_tv, day, monthName)
            }
        }
    }

    override fun createPresenter(): BaseActivityPresenter<*, *, *> {
        val presenterFactory = AppDependencies.presenterFactory()
        // The presenter is built by the app-wide factory from the launching intent and this
        // screen's class.
        return presenterFactory.invoke(intent, BalanceActivityView::class)
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        binding = CollapsingRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun getScreenName(): String {
        return "BalanceActivityView"
    }

    override fun getPresenters(): Array<BalancePresenter> {
        // Returns the injected presenter, not the one built by createPresenter.
        return arrayOf(presenter)
    }

    fun getRefreshLayout(): AppBarSwipeRefreshLayout? {
        return binding.swipeRefresh
    }

    fun getPlaceholderAdapter(): PlaceholderScreenAdapter {
        return placeholderPresenter
    }

    /**
     * The non-null assertion holds once binding is set, because getRefreshLayout returns its
     * swipeRefresh.
     */
    override fun getSwipeRefresh() = getRefreshLayout()!!

    override fun getPlaceHolder() = getPlaceholderAdapter()

    fun getPresenter(): BaseActivityPresenter<*, *, *> {
        // Each call builds a new presenter through the factory instead of returning the injected
        // field.
        return createPresenter()
    }

    private companion object
}
