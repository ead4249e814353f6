package comments2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.content.ContentKind
import app.pagination.PaginationAdapter
import app.share.ListItemsModel
import app.ui.binding4.PlaceholderRecyclerBinding
import app.ui.placeholder.PlaceholderScreenAdapter
import app.user.list.ProfileEmptyStubController
import app.view.scrollToTopIfNeeded
import commentlist.CommentItemController
import values.AppDependencies
import fragments.BaseFragment
import itemdecoration.SpaceItemDecoration
import presenter.BaseFragmentPresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenter

class CommentsFragment : BaseFragment<CommentsScreenModel>() {

    lateinit var presenter: CommentsPresenter

    private var binding: PlaceholderRecyclerBinding? = null
    private val requireBinding: PlaceholderRecyclerBinding
        get() = binding!!

    /**
     * The retry callback reaches presenter, which must be set before the adapter asks for more
     * items.
     */
    private val commentsAdapter: PaginationAdapter =
        PaginationAdapter { presenter.reloadComments() }

    private val stateFactory = ProfileEmptyStubController()

    /**
     * Lazy, so it is created on first use, once the binding exists.
     */
    private val headerModel by lazy { PlaceholderScreenAdapter(requireBinding.placeHolder) }
    private val paginationListener = CommentItemController { postId, commentId ->
        presenter.openCommentThread(postId, commentId)
    }

    /**
     * Missing arguments fall back to an empty bundle so the configurator always receives one.
     */
    override fun createPresenter(): BaseFragmentPresenter<*, *> = AppDependencies.instance.configuratorFactory()(
        arguments ?: bundleOf(),
        CommentsFragment::class,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PlaceholderRecyclerBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    /**
     * Clears the binding, so requireBinding throws if used after this point.
     */
    override fun Y0() {
        super.Y0()
        binding = null
    }

    /**
     * Recycler and button setup need the binding from onCreateView, so they run here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?, isAfterRestoreState: Boolean) {
        super.onActivityCreated(savedInstanceState, isAfterRestoreState)
        initRecycler()
        initPlaceholderButton()
    }

    override fun placeholderAdapter(): PlaceholderScreenAdapter {
        return headerModel
    }

    fun scrollToTop() {
        requireBinding.commentRv.scrollToTopIfNeeded()
    }

    override fun getPresenters(): Array<BasePresenter<*>> {
        return arrayOf(presenter)
    }

    /**
     * The empty stub is added only when there are no comments, so the empty state and the items
     * never show together.
     */
    override fun renderInternal(screenModel: CommentsScreenModel) {
        commentsAdapter.setItems(
            ListItemsModel.create().addAll(screenModel.comments, paginationListener)
                .addEmptyStubIf(screenModel.comments.isEmpty(), ContentKind.COMMENTS, stateFactory),
            screenModel.paginationState()
        )
    }

    private fun initPlaceholderButton() {
        requireBinding.placeHolder.setButtonLambda {
            presenter.resetAndLoad()
        }
    }


    private fun initRecycler() {
        requireBinding.commentRv.run {
            layoutManager = LinearLayoutManager(this@CommentsFragment.context)
            adapter = commentsAdapter
        }

        // The space decoration applies only to comment holder items.
        binding!!.commentRv.i(
            SpaceItemDecoration(
                requireContext(),
                bottomLimit = 1, needAddSpaceBetweenItems = CommentItemController.Holder::class.java
            )
        )
    }
}
