/*
 * Shows tag search results in one paginated list and sends every user action to the injected
 * SearchPresenter. The presenter pushes a SearchScreenModel into onRender, which rebuilds the
 * whole item list each time. The list has two sections, subscriptions then trends, split at
 * shownCount, or becomes one flat list once either section is expanded. The view binding and
 * placeholder renderer exist only between onCreateView and onDestroyView, and onViewReady wires
 * the placeholder retry button and the recycler after the binding is inflated. Playback pause and
 * resume are passed to the presenter so it can stop and restart its updates.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.pagination.PaginationAdapter
import app.playback.PlaybackListener
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import app.snackbar.SnackbarShower
import app.tags.CommunityTagAdapter
import app.tags.CounterMode
import app.ui.placeholder.PlaceholderScreenAdapter
import screen.BaseFragment
import databinding.SearchBinding
import delegates.EmptyDelegate
import delegates.ExpandItemModel
import delegates.NoTagsDelegate
import delegates.TagDelegate
import values.AppDependencies
import javax.inject.Inject
import extensions.showToast as showResId
import presenter.BaseFragmentPresenter

class SearchFragment : BaseFragment<SearchScreenModel>(), PlaybackListener {

    override fun getScreenName(): String = "SearchFragment"

    /**
     * The footer callback asks the presenter for the page that starts at the model's current next
     * offset.
     */
    private val adapter = PaginationAdapter {
        presenter.reloadSearch()
    }
    /**
     * Created in onCreateView because the placeholder view exists only after the binding is inflated.
     */
    private lateinit var loadingAdapter: PlaceholderScreenAdapter
    /**
     * Tag rows open the tag's feed on click and follow or unfollow it; the presenter changes the
     * row first and reverts it if the request fails.
     */
    private val tagAdapter = CommunityTagAdapter(
        onTagClickedAction = { presenter.trackTagClick(it) },
        onSubscribe = { presenter.followTag(it) },
        onUnsubscribe = { presenter.unfollowTag(it) },
        counterMode = CounterMode.FOLLOWERS
    )
    private val emptyDelegate = EmptyDelegate()
    private val tagDelegate = TagDelegate()
    private val noTagsDelegate = NoTagsDelegate()

    /**
     * Non-null only from onCreateView until onDestroyView; clearing it drops the reference to the
     * destroyed view hierarchy.
     */
    private var binding: SearchBinding? = null

    @Inject
    lateinit var presenter: SearchPresenter

    @Inject
    lateinit var messageController: SnackbarShower

    /**
     * Throws IllegalArgumentException when no view exists, so every helper that uses it must run
     * inside the view lifecycle.
     */
    private fun bindingOf() = requireNotNull(binding)

    private fun setupPlaceholder() {
        bindingOf().placeholder.setButtonLambda { presenter.retryLoad() }
    }

    private fun setupRecycler() {
        bindingOf().recycler.layoutManager = LinearLayoutManager(context)
        bindingOf().recycler.adapter = adapter
    }

    private fun setupViews() {
        setupPlaceholder()
        setupRecycler()
    }

    override fun providePresenters() = arrayOf(presenter)

    /**
     * Reads the lateinit adapter, so the base class must not ask for the renderer before
     * onCreateView has run.
     */
    override fun provideLoadStateRenderer() = loadingAdapter

    fun showFollowSuccess() {
        messageController.showResId(R.string.profile_subscribed)
    }

    fun showUnfollowSuccess() {
        messageController.showResId(R.string.profile_unsubscribed)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SearchBinding.inflate(inflater, container, false)
        loadingAdapter = PlaceholderScreenAdapter(bindingOf().placeholder)
        return bindingOf().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Playback callbacks can arrive before injection has set the presenter, and the isInitialized
     * check skips them instead of throwing UninitializedPropertyAccessException.
     */
    override fun onPlaybackPaused() {
        if (this::presenter.isInitialized) {
            presenter.pauseUpdates()
        }
    }

    override fun onPlaybackResumed() {
        if (this::presenter.isInitialized) {
            presenter.resumeUpdates()
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?, isAfterRotation: Boolean) {
        super.onViewReady(savedInstanceState, isAfterRotation)
        // setupViews needs the binding, which onCreateView has already created by this point.
        setupViews()
    }

    override fun createPresenter(): BaseFragmentPresenter<*, *> {
        // Without arguments an empty bundle is passed, so the factory always gets a non-null
        // bundle with this fragment's class; the cast throws ClassCastException if the factory
        // returns another type.
        return AppDependencies.presenterFactory()(arguments ?: bundleOf(), SearchFragment::class)
                as BaseFragmentPresenter<*, *>
    }

    override fun onRender(screenModel: SearchScreenModel) {
        // Once either section is expanded, the section headers disappear and the list shows the
        // empty-state item followed by every loaded tag.
        if (screenModel.firstExpanded || screenModel.secondExpanded) {
            adapter.setItems(ListItemsModel.create()
                    .add(emptyDelegate)
                    .addAll(screenModel.tags, tagAdapter), screenModel.paginationState())
        } else {
            // Example: with shownCount 3 and 8 tags, firstTags holds tags 0 to 2 as subscriptions
            // and secondTags holds tags 3 to 7 as trends.
            val firstTags = screenModel.tags.take(screenModel.shownCount)
            val secondTags = screenModel.tags.drop(screenModel.shownCount)
            // With no tags only the empty-state item is shown; otherwise each section gets a
            // header, a none-yet row when it is empty, its tags, and an expand row when the
            // presenter reported more.
            adapter.setItems(if (screenModel.tags.isEmpty()) {
                ListItemsModel.create().add(emptyDelegate)
            } else {
                ListItemsModel.create()
                    .add(getString(R.string.search_subscriptions_count), tagDelegate)
                    .addIf(firstTags.isEmpty(), getString(R.string.text_no_subscriptions_yet),
                            noTagsDelegate)
                    .addAll(screenModel.tags.take(screenModel.shownCount), tagAdapter)
                    .addIf(screenModel.firstHasMore,
                            ExpandItemModel {
                                // Changes the shared model directly, then retryLoad fetches from
                                // offset 0 with the section filter that loadSearchPage derives
                                // from this flag.
                                screenModel.firstExpanded = true
                                presenter.retryLoad()
                            })
                    .add(getString(R.string.search_trends_count), tagDelegate)
                    .addIf(secondTags.isEmpty(), getString(R.string.text_no_trends_yet), noTagsDelegate)
                    .addAll(secondTags, tagAdapter)
                    .addIf(screenModel.secondHasMore, ExpandItemModel(true) {
                        // Same as the first section's expand row, but this flag selects the second
                        // section's filter in loadSearchPage.
                        screenModel.secondExpanded = true
                        presenter.retryLoad()
                    })
            }, screenModel.paginationState())
        }
    }
}
