/*
 * Shows a user's comment list in a recycler with a placeholder, drawing it from
 * CommentsScreenModel and passing user actions to CommentsPresenter. onRender rebuilds the
 * adapter's whole item list on every call: first the comments, then an empty-state stub only when
 * there are no comments. The pagination retry callback, the placeholder button and taps on comment
 * items each call back into the presenter. The binding and the placeholder renderer exist only
 * between onCreateView and onDestroyView, so members that touch the view must not be used outside
 * that window.
 */
package comments2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.content.ContentKind
import app.pagination.PaginationAdapter
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import app.ui.binding4.PlaceholderRecyclerBinding
import app.ui.placeholder.PlaceholderScreenAdapter
import app.user.list.ProfileEmptyStubController
import app.view.scrollToTopIfNeeded
import commentlist.CommentItemController
import values.AppDependencies
import screen.BaseFragment
import itemdecoration.SpaceItemDecoration
import presenter.BaseFragmentPresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenter

class CommentsFragment : BaseFragment<CommentsScreenModel>() {

    /**
     * Set from outside this class; the lambdas below read it only when they are invoked, not when
     * the fragment is built.
     */
    lateinit var presenter: CommentsPresenter

    private var binding: PlaceholderRecyclerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null then.
     */
    private val requireBinding: PlaceholderRecyclerBinding
        get() = binding!!

    /**
     * Lives as long as the fragment and is reattached to each new recycler; its retry callback
     * asks the presenter for the next page.
     */
    private val commentsAdapter: PaginationAdapter =
        PaginationAdapter { presenter.reloadComments() }

    private val stateFactory = ProfileEmptyStubController()

    /**
     * Created on first use, once the binding exists, and dropped together with the view.
     */
    private var headerModelHolder: PlaceholderScreenAdapter? = null
    /**
     * Builds the renderer around the current placeholder on first read and caches it; a read with
     * no binding throws through requireBinding.
     */
    private val headerModel: PlaceholderScreenAdapter
        get() = headerModelHolder
            ?: PlaceholderScreenAdapter(requireBinding.placeHolder).also { headerModelHolder = it }
    /**
     * Turns a tap on a comment item into opening that comment's thread on its post.
     */
    private val paginationListener = CommentItemController { postId, commentId ->
        presenter.openCommentThread(postId, commentId)
    }

    override fun createPresenter(): BaseFragmentPresenter<*, *> = AppDependencies.presenterFactory()(
        arguments ?: bundleOf(),
        CommentsFragment::class,
    )

    override fun getScreenName(): String = "CommentsFragmentView"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PlaceholderRecyclerBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared together with the binding so a later view builds a new renderer instead of
        // reusing one bound to the old placeholder.
        headerModelHolder = null
        binding = null
    }

    override fun onViewReady(savedInstanceState: Bundle?, isAfterRotation: Boolean) {
        // The recycler and placeholder button are wired once the view exists, so requireBinding is
        // valid here.
        initRecycler()
        initPlaceholderButton()
    }

    override fun provideLoadStateRenderer(): PlaceholderScreenAdapter {
        return headerModel
    }

    fun scrollToTop() {
        requireBinding.recyclerView.scrollToTopIfNeeded()
    }

    override fun providePresenters(): Array<BasePresenter<*>> {
        return arrayOf(presenter)
    }

    override fun onRender(screenModel: CommentsScreenModel) {
        // The stub is added only for an empty list, so the same call shows either the comments or
        // the empty state, with the pagination state passed alongside.
        commentsAdapter.setItems(
            ListItemsModel.create().addAll(screenModel.comments, paginationListener)
                .addIf(screenModel.comments.isEmpty(), ContentKind.COMMENTS, stateFactory),
            screenModel.paginationState()
        )
    }

    private fun initPlaceholderButton() {
        // The placeholder button restarts loading from the first page.
        requireBinding.placeHolder.setButtonLambda {
            presenter.resetAndLoad()
        }
    }


    private fun initRecycler() {
        requireBinding.recyclerView.run {
            // Uses the fragment's context for a vertical linear layout.
            layoutManager = LinearLayoutManager(this@CommentsFragment.context)
            adapter = commentsAdapter
        }

        // The decoration is added to the recycler of the current view, which is a new recycler
        // after each onCreateView.
        binding!!.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                requireContext(),
                bottomLimit = 1, needAddSpaceBetweenItems = CommentItemController.Holder::class.java
            )
        )
    }
}
