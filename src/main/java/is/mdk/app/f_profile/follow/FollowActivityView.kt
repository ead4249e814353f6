/*
 * Lists a user's fans, subscriptions or board followers. renderState picks the toolbar title from
 * followType and feeds users with paging into loadMoreAction, which setUpList installs as the
 * recycler adapter. bindState first sets the count text from the same FollowParams and then defers
 * to the base list view. Placeholder tokens hide the list or the text while a placeholder is
 * shown, and pull-to-refresh calls presenter.reloadUsers.
 */
package `is`.mdk.app.f_profile.follow

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import `is`.mdk.app.domain.user.FollowType
import changes.actionIfChanged
import app.ui.binding4.PlaceHolderSwipeBinding
import defaults.defaultMessage
import values.AppDependencies
import app.follow.FollowParams
import app.follow.FollowPresenter
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import presenter.BaseActivityPresenter
import app.ui.placeholder.PlaceholderScreenAdapter
import presentation.Presenter
import res.R
import tokens.EmptyTextHiddenToken
import tokens.ListHiddenToken
import tokens.PlaceholderTokens
import app.toolbar.ToolbarBuilder
import userlist.AbstractUserListView
import views.setColors

class FollowActivityView : AbstractUserListView<FollowParams>() {

    lateinit var presenter: FollowPresenter

    private lateinit var binding: PlaceHolderSwipeBinding

    // The list and the empty text are hidden while these placeholder states are shown
    private val placeHolderController: PlaceholderScreenAdapter by lazy {
        // Built lazily from binding, so it must not be touched before onCreate inflates the
        // layout.
        PlaceholderScreenAdapter(binding.placeHolder).apply {
            register(ListHiddenToken::class.java, binding.swipeRefresh, View.GONE)
            register(EmptyTextHiddenToken::class.java, binding.textView, View.GONE)
        }
    }

    override fun getPlaceHolder() = placeHolderController

    override fun getListPresenter() = presenter

    override fun getPresenters() = arrayOf(presenter)

    override fun bindState(sm: FollowParams) {
        bindFollowCount(sm)
        super.bindState(sm)
    }

    private fun bindFollowCount(params: FollowParams) {
        // The text is written only when tokenType is the empty placeholder. Own fans give
        // selfFansLabel, own subscriptions give selfSubsLabel, and any other case gives
        // followLabel. Other tokens leave the previous text in place.
        binding.textView.actionIfChanged(params.tokenType, params.isFans(), params.isSelf) { _, _, _ ->
            if (params.tokenType == PlaceholderTokens.empty()) {
                // isSelfFans is checked first, so it wins if both self checks are true.
                val stringId = when {
                    params.isSelfFans() -> R.string.selfFansLabel
                    params.isSelfSubs() -> R.string.selfSubsLabel
                    else -> R.string.followLabel
                }
                binding.textView.text = getString(stringId)
            }
        }
    }

    override fun providePresenter(): Presenter = createPresenter()


    private fun setUpList() {
        updateToolbarTitle()
        binding.swipeRefresh.setColors(R.color.refreshColor1, R.color.refreshColor2)
        // The adapter is the same loadMoreAction object that renderState later fills through
        // setItems.
        binding.recyclerView0.adapter = loadMoreAction
    }

    override fun renderState(sm: FollowParams) {
        // Used as an expression, this when must cover every FollowType, so a new enum value fails
        // to compile until it gets a title.
        val title: String = when (sm.followType) {
            FollowType.FANS -> getString(R.string.fansTitle)
            FollowType.SUBS -> getString(R.string.subsTitle)
            FollowType.BOARD_FOLLOWERS -> getString(R.string.tag_members)
        }
        binding.includeBinding.root.actionIfChanged(title) { updateToolbarTitle(title) }
        val items = ListItemsModel.create(sm.users, userActions)
        loadMoreAction.setItems(items, sm.paging)
    }

    private fun updateToolbarTitle(s: String = defaultMessage()) {
        // Rebuilds the toolbar on each call; setUpList calls it with defaultMessage() before
        // renderState supplies the real title.
        ToolbarBuilder.from(this).title(s).showHomeButton(true).build()
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        binding = PlaceHolderSwipeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpList()
        binding.swipeRefresh.setOnRefreshListener { presenter.reloadUsers() }
    }

    override fun getSwipeRefresh() = binding.swipeRefresh

    override fun createPresenter(): BaseActivityPresenter<*, *, *> {
        return AppDependencies.instance.presenterFactory().invoke(intent, FollowActivityView::class)
    }

    override fun getScreenName() = "FollowActivityView"
}
