/*
 * Activity screen that shows a user's activity summary in a collapsing header, a horizontal pager
 * of hints, a list of items and a bottom sheet that starts hidden. onCreate inflates the binding,
 * wraps its placeholder in a load-state renderer, reads the status bar height, then sets up views
 * and listeners, in that order. renderState fills the summary, hints and list only for the loaded
 * state. A clickable tail of a footer label loads a bottom fragment and expands the sheet, and the
 * sheet callback keeps pull-to-refresh off until the sheet is hidden again.
 */
package `is`.mdk.app.f_useractivity.presentation

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.ui.binding2.PagesLayoutBinding
import activitymodule.ActivityColors
import activitymodule.ActivityStrings
import app.user.boost.UserActivityState
import app.user.boost.ViewIds
import basescreen.BaseScreenActivity
import app.boosts.ui.BoostsBottomSheet
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import values.AppDependencies
import format.NumberFormatter
import `is`.mdk.app.base_ui.widget.AppBarSwipeRefreshLayout
import `is`.mdk.app.domain.user.Boost
import java.util.Date
import learnmore.LearnMoreButtonPlugin
import ru.surfstudio.android.easyadapter.EasyAdapter as ListItemsAdapter
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import app.tokens.TokenProvider
import presenter.PresenterHost as Presenter
import app.ui.placeholder.PlaceholderScreenAdapter
import presenter.BaseActivityPresenter
import app.scroll.CenterSmoothScroller
import app.useractivity.BottomBehaviorHost
import app.useractivity.HintsAdapter
import app.useractivity.UserActivityBottomFragment
import app.useractivity.UserActivityPresenter
import usertop.UserTopItemController
import viewutil.ColorMath
import app.view.InsetsHelper
import app.view.StatusBarUtils
import app.view.setColors
import app.view.setRefreshingState as updateRefreshing

/**
 * As BottomBehaviorHost, onActionClick lets hosted content hide the sheet.
 */
class UserActivityView : BaseScreenActivity<UserActivityState>(), BottomBehaviorHost {

    /**
     * Must be set before a refresh, learn-more click, boost click or back press, because all of
     * these call it.
     */
    lateinit var presenter: UserActivityPresenter

    private lateinit var binding: PagesLayoutBinding
    private lateinit var defaultLoadStateRenderer: PlaceholderScreenAdapter

    /**
     * Stays 0 until initDependencies runs, and the collapse threshold in the offset listener
     * subtracts it.
     */
    private var statusBarHeight: Int = 0
    private var hasHints = false
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var statusBarController: CenterSmoothScroller
    private lateinit var tooltipAdapter: HintsAdapter
    /**
     * Created once and reused, so each render replaces the list inside the same adapter.
     */
    private val adapter = ListItemsAdapter()
    private val hintSource = UserTopItemController()
    private val snapHelper = PagerSnapHelper()

    /**
     * The binding has to exist before initLoadStateRenderer, which wraps binding.placeHolder, and
     * setupViews creates the bottomSheetBehavior that onBackPressed reads.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)

        binding = PagesLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initLoadStateRenderer()
        initDependencies()
        setupViews()
        setupListeners()
    }

    /**
     * The factory result is cast, so a presenter that is not a BaseActivityPresenter throws
     * ClassCastException here.
     */
    override fun resolvePresenter(): BaseActivityPresenter<*, *, *> {
        return AppDependencies.presenterFactory()(intent, UserActivityView::class) as
            BaseActivityPresenter<*, *, *>
    }

    /**
     * Calls resolvePresenter again, so each call asks the factory anew.
     */
    override fun getScreenPresenter(): Presenter = resolvePresenter()

    override fun getScreenName(): String = "UserActivityView"

    override fun getLoadStateRenderer(): PlaceholderScreenAdapter = defaultLoadStateRenderer

    /**
     * Reads the lateinit presenter, so it throws UninitializedPropertyAccessException if the
     * presenter was never set.
     */
    override fun getPresenters(): Array<UserActivityPresenter> = arrayOf(presenter)
    override fun getRefreshLayout(): AppBarSwipeRefreshLayout = binding.swipeRefresh

    override fun renderState(state: UserActivityState) {
        // Any other load state leaves the views as they are; when loaded, the summary, hints and
        // items are bound in that order.
        if (state.loadState == TokenProvider.loadStates.loaded()) {
            bindSummary(state)
            bindHints(state)
            bindAdapterItems(state)
        }
    }

    // builds adapter items from the state
    private fun bindAdapterItems(state: UserActivityState) {
        // The whole list is replaced, and each item is bound through hintSource.
        adapter.setItems(ListItemsModel.create(state.items, hintSource))
    }

    // fades the header elements during the last third of the collapse
    private fun createOffsetListener(): AppBarLayout.OnOffsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val maxScroll = appBarLayout.height.toFloat()
            // Worked example: with an app bar of 600, a toolbar of 150 and a status bar of 50, the
            // threshold is 400 and the fade threshold is about 133.
            val collapsingThreshold = maxScroll - binding.toolbar.height - statusBarHeight
            val fadeThreshold = collapsingThreshold * (1f / 3f)
            // verticalOffset runs from 0 down to negative values. At -350, current is 50, which is
            // under 133, so progress is 0.375, the title alpha is 0.625 and the image alpha is
            // 0.375; at offset 0 the else branch hides the title and shows the image fully.
            val current = collapsingThreshold + verticalOffset
            if (current < fadeThreshold) {
                val progress = current / fadeThreshold
                val alpha = ColorMath.toAlpha(progress)
                binding.titleText.alpha = 1 - progress
                // The divider alpha is 255 minus ColorMath.toAlpha of the same progress. This only
                // stays local because setupBackground mutated the drawable.
                binding.divider.background?.alpha = 255 - alpha
                binding.imageView.alpha = progress
            } else {
                binding.titleText.alpha = 0f
                binding.divider.background?.alpha = 0
                binding.imageView.alpha = 1f
            }
            // Moves the image by the same offset, so it follows the bar.
            binding.imageView.y = verticalOffset.toFloat()
            // Fades over the whole collapse range: at offset 0 this is 1, and at -350 in the
            // example it is 0.125.
            binding.includedFooter.root.alpha = (current / collapsingThreshold)
        }

    private fun setupAdapter() {
        // RecyclerView rejects setHasStableIds once observers are registered, so it must run
        // before the adapter is attached below.
        adapter.setHasStableIds(true)
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    private fun setupBackground() {
        binding.divider.background = binding.divider.background?.mutate() // own copy of the drawable state, so alpha changes stay local
    }

    private fun initDependencies() {
        // Read once here; later changes in insets are not picked up by the offset listener.
        statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        statusBarController = CenterSmoothScroller(this)
    }

    private fun setupListeners() {
        binding.appBar.addOnOffsetChangedListener(createOffsetListener())
        binding.placeHolder.setButtonLambda {
        }

        binding.swipeRefresh.apply {
            // A pull asks the presenter to load the activity again.
            setOnRefreshListener { presenter.loadUserActivity() }
            setColors(
                ActivityColors.REFRESH_START,
                ActivityColors.REFRESH_END
            )
            // The screen opens with the refresh spinner already showing.
            updateRefreshing(true)
        }
    }

    private fun initLoadStateRenderer() {
        defaultLoadStateRenderer = PlaceholderScreenAdapter(binding.placeHolder)
    }

    private fun applyWindowInsets() {
        InsetsHelper.applyInsets(this)
    }

    private fun setupLearnMoreButton() {
        // The learn-more button also routes to presenter.onProfileClick.
        LearnMoreButtonPlugin.of(this)
            .learnMoresId(ViewIds.LEARN_MORE)
            .clipIfRtl(true)
            .click { presenter.onProfileClick() }
            .render()
    }

    private fun setupViews() {
        applyWindowInsets()
        setupBackground()
        setupLearnMoreButton()
        setupAdapter()
        binding.bottomFrame.updateLayoutParams<CoordinatorLayout.LayoutParams> {
            // Keeps the sheet frame below the status bar, since expandBottomSheet later makes it
            // MATCH_PARENT tall.
            topMargin = StatusBarUtils.getStatusBarHeight(this@UserActivityView)
        }

        val text = binding.includedFooter.labelThree.text
        val spannableString = SpannableString(text)
        // The link starts two characters after the first '.'. For example, in "Done. See more" the
        // '.' is at 4, so the span covers "See more" from 6 to the end.
        val startIndex = binding.includedFooter.labelThree.text.indexOf('.')


        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                expandBottomSheet()
            }

            override fun updateDrawState(ds: TextPaint) {
                // Gives the link the TEXT_COLOR colour without an underline.
                ds.color = resources.getColor(ActivityColors.TEXT_COLOR)
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(clickableSpan, startIndex + 2, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.includedFooter.labelThree.text = spannableString
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
        binding.includedFooter.labelThree.movementMethod = LinkMovementMethod.getInstance()

        // init bottomSheetBehaviour
        bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.bottomFrame)
            .apply {
                // Starts hidden, so nothing shows until the footer link is tapped.
                state = BottomSheetBehavior.STATE_HIDDEN
                // Pull-to-refresh stays off while the sheet shows and comes back once it is hidden.
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) = binding.swipeRefresh.run {
                        // Refresh is allowed only in STATE_HIDDEN. Expanded, collapsed, dragging
                        // and settling states all turn it off.
                        setStrictEnabled(newState == BottomSheetBehavior.STATE_HIDDEN)
                        setAtTop(isAtTop)
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
                })
            }
    }

    private fun bindSummary(state: UserActivityState) {
        binding.includedFooter.apply {
            // Shown with one decimal place.
            titleText.text = NumberFormatter.formatDecimal(state.activity.currentActivity, 1)
            labelOne.text = getString(ActivityStrings.EARNED,
                "+",
                NumberFormatter.formatDecimal(state.activity.earned, 1)
            )
            // "LLLL" gives the full stand-alone name of the current month.
            labelTwo.text = resources.getString(ActivityStrings.DATE_TITLE, DateFormat.format("LLLL",
                Date()
            ))

            val boost = state.activity.boost
            // The boost fraction is scaled and truncated: 0.155 becomes "+15%".
            val format = "+${(100 * boost).toInt()}%"

            actionButton.apply {
                visibility = View.VISIBLE
                // A boost of 0 or less shows the NO_BOOST text instead.
                text = if (boost > 0) format else getString(ActivityStrings.NO_BOOST)

                // Pulses the button forever, shrinking to 95% width and 90% height over 750 ms and
                // back again.
                ObjectAnimator.ofPropertyValuesHolder(
                    this,
                    PropertyValuesHolder.ofFloat("scaleX", 1f, 0.95f),
                    PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f)
                ).apply {
                    duration = 750
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                    start()
                }

                // The click keeps the boosts list from the state of this render.
                setOnClickListener { showBoostDialog(state.activity.boosts) }
            }
        }
    }

    private fun bindHints(state: UserActivityState) {
        val hints = state.activity.hints

        // With no hints, the content frame is removed, the root wraps its content and nothing else
        // is bound.
        if (hints.isNullOrEmpty()) {
            binding.contentFrame.visibility = View.GONE
            binding.root.layoutParams = binding.root.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            return
        }
        hasHints = true

        viewManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false).apply {
            reverseLayout = false
        }

        binding.includedHeader.apply {
            // state.progress picks the hint shown in the header, so it must be a valid index into
            // hints.
            subtitleText.text = hints[state.progress].title
            titleText.text = hints[state.progress].body
        }

        binding.secondaryRecycler.apply {
            layoutParams = layoutParams.apply {
                // Copies the header's measured height, which is 0 if the header has not been
                // measured yet.
                height = binding.includedHeader.root.measuredHeight
            }
        }

        // A new adapter is built for each render with hints.
        tooltipAdapter = HintsAdapter(hints)

        snapHelper
            .attachToRecyclerView(binding.secondaryRecycler)

        binding.secondaryRecycler.layoutManager = viewManager
        binding.secondaryRecycler.adapter = tooltipAdapter
        tooltipAdapter.hints = hints

        // The indicator follows the pages of the secondary recycler.
        binding.pagerIndicator.attachToRecyclerView(binding.secondaryRecycler)
    }

    fun showBoostDialog(boosts: List<Boost>) {
        // The dialog is shown first, and then the presenter's back handling runs.
        val dialog = BoostsBottomSheet.newInstance(boosts)
        dialog.show(supportFragmentManager, dialog.tag)
        presenter.onBackPressed()
    }

    private fun expandBottomSheet() {
        val bottomSheetManager = supportFragmentManager

        // The fragment is loaded only if the container does not already hold a
        // UserActivityBottomFragment.
        val isExistBottomSheet = bottomSheetManager
            .findFragmentById(ViewIds.FRAGMENT_CONTAINER) is UserActivityBottomFragment

        if (!isExistBottomSheet) {
            val bottomSheetFragment = UserActivityBottomFragment.newInstance()

            // The frame is made full height so the expanded sheet can fill the screen below its
            // top margin.
            binding.bottomFrame.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

            binding.swipeRefresh.apply {
                // Pull-to-refresh is turned off while the sheet is open so sheet drags do not
                // start a refresh. Hiding the sheet turns it back on.
                setStrictEnabled(false)
                isEnabled = false
            }

            // The replace runs asynchronously after commit, and the sheet state is set before it
            // finishes.
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.FRAGMENT_CONTAINER,
                    bottomSheetFragment,
                    bottomSheetFragment.tag)
                .commit()
        }

        // The sheet is expanded whether or not the fragment already existed.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onActionClick() {
        // Hiding the sheet fires the sheet callback, which turns pull-to-refresh back on.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onBackPressed() {
        // Only STATE_EXPANDED closes the sheet. Any other state goes to presenter.onProfileClick,
        // and super.onBackPressed is never called.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            presenter.onProfileClick()
        }
    }

    private companion object
}
