package app.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.board.layout.ListFrameBinding
import app.share.ListItemsAdapter
import app.share.ListItemsModel
import app.ui.placeholder.PlaceholderScreenAdapter
import base.BaseFragment
import board.controller.EmptySpaceController
import board.controller.HeaderController
import controllers.HeaderAdapter
import controllers.TagAdapter
import values.AppDependencies
import moderatorlist.ModeratorAdapter
import presenter.BaseFragmentPresenter
import res.TextRes
import router.FragmentRouter

class CommunityFragment : BaseFragment<CommunityScreenModel>() {

    private var binding: ListFrameBinding?= null
    lateinit var presenter: CommunityPresenter
    lateinit var fragmentRouter: FragmentRouter


    private val adapter = ListItemsAdapter()
    /**
     * Lazy because binding exists only after onCreateView; using it earlier throws.
     */
    private val headerViewModel by lazy { PlaceholderScreenAdapter(binding!!.placeholderView) }

    private val headerAdapter = HeaderAdapter()
    private val spacerAdapter = EmptySpaceController()
    private val dividerAdapter = HeaderController()
    private val tagAdapter = TagAdapter { link -> presenter.handleLink(link) }
    private val moderatorAdapter = ModeratorAdapter { user -> presenter.onModeratorClick(user) }

    override fun createPresenters() = arrayOf(presenter)

    override fun createHeaderViewModel(): PlaceholderScreenAdapter {
        return headerViewModel
    }

    override fun createScreen(): BaseFragmentPresenter<*, *> =
        AppDependencies.getPresenterFactory()(arguments ?: bundleOf(),
            CommunityFragment::class) as BaseFragmentPresenter<*, *>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListFrameBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept alive; later binding!! calls would
        // throw.
        binding = null
    }

    override fun onViewCreated(savedInstanceState: Bundle?, isFirstCreated: Boolean) {
        super.onViewCreated(savedInstanceState, isFirstCreated)
        setupRecycler()
        setupPlaceholder()
    }

    override fun updateScreen(screenModel: CommunityScreenModel) {
        // The rules section appears only for a description that is neither null nor empty.
        val notEmpty = screenModel.description.isNullOrEmpty().not()
        val holder = ListItemsModel
            .empty()
            .spacerIf(notEmpty, spacerAdapter)
            .headerIf(notEmpty, HeaderController.HeaderData(TextRes.RULES), dividerAdapter)
            .headerIf(notEmpty, screenModel.description, tagAdapter)
            .spacerIf(screenModel.moderators.isNotEmpty(), spacerAdapter)
            .headerIf(screenModel.moderators.isNotEmpty(), HeaderController.HeaderData(TextRes.MODERATORS), dividerAdapter)
            .itemsIf(screenModel.moderators.isNotEmpty(), screenModel.moderators, moderatorAdapter)

        val emptyList = ListItemsModel
            .empty()
            .header(headerAdapter)

        // If there are neither rules nor moderators, a single header is shown in place of the
        // list.
        val model = if (notEmpty || screenModel.moderators.isNotEmpty()) holder
        else emptyList

        adapter.submit(model)
    }

    private fun setupPlaceholder() {
        // The placeholder button reloads both rules and moderators.
        binding!!.placeholderView.setButtonLambda { presenter.reload() }
    }

    private fun setupRecycler() {
        binding!!.list.setAdapter(adapter)
    }
}
