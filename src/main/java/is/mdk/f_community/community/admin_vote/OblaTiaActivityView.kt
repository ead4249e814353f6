/*
 * Shows an admin vote for a board as a swipe-to-refresh list, built from each state the presenter
 * renders: a header with progress and reset time, the candidate rows, and a trailing vote-status
 * row. Row clicks go back to the presenter, and casting or removing a vote first passes through an
 * AlertDialog confirmation. A separate ConfirmDialog fragment runs loadRanking or loadCoins. It is
 * shown under its class's canonical name as tag, and after recreation it is found again through
 * that tag. The empty text sits a quarter of the way down the usable screen, and the toolbar is
 * pushed below the system bars.
 */
package `is`.mdk.f_community.community.admin_vote

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import `is`.mdk.f_community.R
import `is`.mdk.f_community.community.admin_vote.model.VoteAdminHeaderUi
import app.oblatia.OblaTiaPresenter
import app.oblatia.OblaTiaState
import base.BaseScreenActivity
import confirmdialog.ConfirmDialog
import vote.admin.ui.ProposeButtonAdapter as EmptyAction
import vote.admin.ui.VoteAdminHeaderAdapter as RetryAction
import vote.admin.ui.CandidateAdapter as VoteActions
import app.board.layout.SwipeListBinding
import values.AppDependencies
import app.ui.extensions.showToast
import ru.surfstudio.android.easyadapter.EasyAdapter as ItemsAdapter
import app.share.ListItemsModel
import app.ui.placeholder.PlaceholderScreenAdapter
import presentation.Presenter
import presenter.BaseActivityPresenter
import app.snackbar.SnackbarShower
import app.view.setColors
import app.view.setRefreshingState
import app.viewext.setTopMargin

class OblaTiaActivityView : BaseScreenActivity<OblaTiaState>() {
    lateinit var presenter: OblaTiaPresenter

    override fun getPresenters(): Array<OblaTiaPresenter> {
        return arrayOf(presenter)
    }

    private lateinit var binding: SwipeListBinding
    lateinit var messageController: SnackbarShower

    /**
     * One adapter serves the whole activity life; renderState replaces its items each time instead
     * of building a new adapter.
     */
    private val adapter = ItemsAdapter()

    /**
     * This is lazy because binding is only inflated in onCreate, and reading it earlier would hit
     * the uninitialized lateinit.
     */
    val placeholder: PlaceholderScreenAdapter by lazy {
        PlaceholderScreenAdapter(binding.placeholderView)
    }

    /**
     * Actions are built when the activity is constructed, but each lambda reads presenter only
     * when it is invoked, so presenter has to be set before the first click.
     */
    private val retryAction = RetryAction {
        presenter.openHelpPage()
    }

    /**
     * The first callback passes a candidate id and check flag to openUserProfile. The second asks
     * for confirmation before a vote is cast (isCreate true) or removed (false).
     */
    private val voteAction = VoteActions(
        { id, isCheck ->
            presenter.openUserProfile(id, isCheck)
        },
        { isCreate, id, nickname ->
            showConfirmDialog(isCreate, id, nickname)
        }
    )

    private val emptyAction = EmptyAction {
        presenter.updateVoteButton()
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?,
        viewRecreated: Boolean
    ) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        binding = SwipeListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        // A dialog that the fragment manager restored after a recreation has lost its yes action.
        (supportFragmentManager.findFragmentByTag(ConfirmDialog::class.java.canonicalName) as? ConfirmDialog)?.let {
            // isCreate true reattaches loadRanking and false reattaches loadCoins, the same
            // pairing used by showCreateVoteDialog and showCancelVoteDialog.
            if (it.isCreate) it.onConfirm { presenter.loadRanking() } else it.onConfirm { presenter.loadCoins() }
        }
    }

    override fun getSwipeRefresh(): SwipeRefreshLayout {
        return binding.topCoinsSrl
    }

    override fun createPresenter(): BaseActivityPresenter<*, *, *> {
        return AppDependencies.presenterFactory()(intent, OblaTiaActivityView::class) as BaseActivityPresenter<*, *, *>
    }

    override fun getScreenName() = "OblaTiaActivityView"

    /**
     * The whole list is rebuilt on every render, in this order: the header, then one entry per
     * viewModels item, then the hasVoted item.
     */
    override fun renderState(screenModel: OblaTiaState) {
        adapter.setItems(
            ListItemsModel.create()
                .add(
                    item = VoteAdminHeaderUi(
                        coins = screenModel.progress,
                        time = screenModel.resetTimeMillis
                    ),
                    action = retryAction
                )
                .addCandidates(
                    candidates = screenModel.viewModels,
                    action = voteAction
                )
                .add(
                    item = screenModel.hasVoted(),
                    action = emptyAction
                )
        )

        binding.emptyTextView.setText(
            if (screenModel.moderated) R.string.admin_vote_moderated else R.string.admin_vote_empty
        )

        // A moderated vote takes precedence for both text and visibility, so a moderated vote that
        // has candidates still shows the moderated message while the list is filled.
        binding.emptyTextView.visibility = if (screenModel.candidates.isEmpty() || screenModel.moderated) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun showBoardName(boardName: String) {
        val boardNameWithOpeningColon = getString(R.string.admin_vote_board_name_placeholder, boardName)
        binding.titleView.text = boardNameWithOpeningColon
    }

    fun showMessage() {
        messageController.show(R.string.admin_vote_moderated)
    }

    fun showError() {
        showToast(messageController, R.string.admin_vote_error)
    }

    override fun providePresenter(): Presenter {
        return createPresenter()
    }

    fun showCreateVoteDialog() {
        val dialog = ConfirmDialog.create(true)
        dialog.onConfirm {
            presenter.loadRanking()
        }
        // The tag matches the lookup in onCreate, which is how the confirm action is reattached
        // after recreation.
        dialog.show(supportFragmentManager, ConfirmDialog::class.java.canonicalName)
    }

    fun showCancelVoteDialog() {
        val dialog = ConfirmDialog.create(false)
        dialog.onConfirm {
            presenter.loadCoins()
        }
        dialog.show(supportFragmentManager, ConfirmDialog::class.java.canonicalName)
    }

    private fun initViews() = with(binding) {
        placeholderView.setButtonLambda {
            presenter.initialLoad()
        }

        // Pushes the empty text down by a quarter of the usable screen height
        val params = emptyTextView.layoutParams as ViewGroup.MarginLayoutParams
        // On API 30 and up, the window bounds are reduced by the top and bottom system bar insets.
        // For example, bounds of 2400 px with insets of 100 top and 150 bottom give 2150, and
        // integer division then gives a top margin of 537. Older versions use heightPixels as the
        // display reports it.
        val height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.height() - insets.bottom - insets.top
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
        params.topMargin = (height / 4)
        emptyTextView.layoutParams = params

        setupSwipeRefresh()
        setupToolbar()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        // With no item animator, the full item replacement in renderState applies without change
        // animations.
        binding.recyclerView.itemAnimator = null
    }

    private fun setupSwipeRefresh() {
        val swipeRefresh = binding.topCoinsSrl
        swipeRefresh.setColors(R.color.refresh_indicator_primary, R.color.refresh_indicator_secondary)

        swipeRefresh.setOnRefreshListener {
            refreshData()
        }

        // The screen starts in the refreshing state; pulling to refresh reruns initialLoad, the
        // same call the placeholder button makes.
        swipeRefresh.setRefreshingState(true)
    }

    private fun refreshData() {
        presenter.initialLoad()
    }

    private fun setupToolbar() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.topCoinsSrl) { view, insets ->
            binding.applyWindowInsets(view, insets)
        }

        binding.toolbar.setNavigationOnClickListener { view ->
            closeScreen(view)
        }
    }

    /**
     * The insets are returned unchanged, so they keep propagating to child views; only the
     * toolbar's top margin takes the system bar top inset.
     */
    private fun SwipeListBinding.applyWindowInsets(view: View, insets: WindowInsetsCompat) = insets
        .also {
            toolbar.setTopMargin(
                it.getInsets(WindowInsetsCompat.Type.systemBars()).top
            )
        }

    private fun OblaTiaActivityView.closeScreen(view: View) {
        finish()
    }

    private fun showConfirmDialog(isCreate: Boolean, id: Long, nickname: String) {
        val text = if (isCreate) {
            getString(R.string.admin_vote_confirm_create, nickname)
        } else {
            getString(R.string.admin_vote_confirm_cancel, nickname)
        }

        // This dialog is not registered with the fragment manager, unlike ConfirmDialog, so
        // onCreate has no tagged fragment to rewire for it; the negative button only dismisses it.
        val dialog = AlertDialog.Builder(this)
            .setMessage(text)
            .setPositiveButton(R.string.admin_vote_dialog_yes) { dialog, which ->
                onConfirmClicked(isCreate, id, dialog, which)
            }
            .setNegativeButton(R.string.admin_vote_dialog_no, null)
            .create()

        dialog.show()
    }

    private fun onConfirmClicked(isCreate: Boolean, id: Long, dialog: DialogInterface, which: Int) {
        // isCreate true calls castVote and false calls removeVote; the create/cancel texts in
        // showConfirmDialog follow the same flag.
        if (isCreate) {
            presenter.castVote(id)
        } else {
            presenter.removeVote(id)
        }
    }
}
