/*
 * Fragment that shows a paged tag list from TagListState inside a pull-to-refresh RecyclerView.
 * onRender rebuilds the list items on each state and hands them to a PaginationAdapter together
 * with the pagination state. Scrolling to the end, pull-to-refresh and the placeholder button all
 * call back into the presenter. Tag, subscribe and unsubscribe taps go through BoardsAdapter to
 * the presenter, and the presenter can call showFollowedMessage or showUnfollowedMessage to show a
 * snackbar.
 */
package app.boards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import screen.BaseFragment
import presenter.BaseFragmentPresenter
import app.ui.binding4.RecyclerRefreshBinding
import values.AppDependencies
import views.setColors
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import loadstate.ErrorLoadState
import app.tokens.LoadStates
import loadstate.NoneLoadState
import extensions.showToast as showResId
import app.pagination.PaginationAdapter
import app.ui.placeholder.PlaceholderScreenAdapter
import app.loadstate.StateAdapter as LoadStateRenderer
import resources.R
import app.snackbar.SnackbarShower

class FollowedBoardsFragment : BaseFragment<TagListState>() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so views are not held after the view is
     * destroyed.
     */
    private var _binding: RecyclerRefreshBinding? = null
    lateinit var presenter: ProfileBoardsPresenter
    lateinit var messageController: SnackbarShower
    /**
     * The list's end-of-page callback asks the presenter for the next page, so presenter must be
     * assigned before the list scrolls.
     */
    private val controllerAdapter = PaginationAdapter { presenter.loadNextPage() }
    /**
     * Its actions read the binding, which exists only between onCreateView and
     * onDestroyView, so they look it up each time they run.
     */
    private val emptyController: PlaceholderScreenAdapter by lazy {
        PlaceholderScreenAdapter(null).apply {
            register(NoneLoadState::class.java) {
                binding.refreshLayout.setRefreshing(false)
            }
            register(ErrorLoadState::class.java) {
                binding.titleView.visibility = View.GONE
            }
        }
    }
    /**
     * Each callback reads presenter when it runs, not when the adapter is built.
     */
    private val tagsAdapter = BoardsAdapter(
        onTagClickedAction = { tag -> presenter.openProfile(tag.id) },
        onSubscribeAction = { tag -> presenter.followTag(tag) },
        onUnsubscribeAction = { tag -> presenter.unfollowTag(tag) }
    )

    /**
     * Throws when used outside the view lifetime, for example after onDestroyView.
     */
    private val binding: RecyclerRefreshBinding
        get() = requireNotNull(_binding)

    override fun providePresenters(): Array<ProfileBoardsPresenter> =
        arrayOf(presenter)

    /**
     * Each render builds a fresh item list from sm.tags. The title doubles as the empty-list
     * message and shows only when there are no tags and no load is running or failed.
     */
    override fun onRender(sm: TagListState) {
        binding.titleView.text = if (sm.myProfile)
            getString(R.string.profile_my_boards_title) else getString(R.string.profile_subscriptions_empty_title_text)
        binding.titleView.isVisible = sm.isTagsEmpty && sm.loadState == LoadStates.none()
        val f = ListItemsModel.create(sm.tags, tagsAdapter)
        controllerAdapter.setItems(f, sm.paginationState)
        // With no tags the refresh layout is hidden, leaving only the title or placeholder
        // visible.
        binding.refreshLayout.isVisible = !sm.isTagsEmpty
    }

    fun showFollowedMessage() {
        messageController.showResId(R.string.profile_tag_update_success)
    }

    fun showUnfollowedMessage() {
        messageController.showResId(R.string.profile_tag_remove_success)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RecyclerRefreshBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = controllerAdapter
        // Both the placeholder button and pull-to-refresh trigger a full reload.
        binding.placeHolder.setButtonLambda {
            presenter.reload()
        }
        binding.refreshLayout.setOnRefreshListener { presenter.reload() }
        binding.refreshLayout.setColors(R.color.accent, R.color.primary)
    }

    override fun provideLoadStateRenderer(): LoadStateRenderer = emptyController

    override fun getScreenName(): String = "FollowedBoardsFragment"

    /**
     * Builds the presenter from the fragment arguments, falling back to an empty bundle when none
     * were given.
     */
    override fun createPresenter(): BaseFragmentPresenter<*, *> {
        return AppDependencies.presenterFactory()(
            arguments ?: bundleOf(), FollowedBoardsFragment::class
        ) as BaseFragmentPresenter<*, *>
    }
}
