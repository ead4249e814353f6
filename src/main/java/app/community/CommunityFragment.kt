/*
 * Shows one community's rules text and moderator list as a single scrolling list, with a
 * placeholder for load state and retry. The presenter comes from the app factory, keyed by this
 * class and the fragment arguments. onCreateView inflates the binding, onViewReady wires the
 * recycler and the retry button, and each onRender rebuilds the whole item list from the screen
 * model. The binding and the placeholder renderer exist only between onCreateView and
 * onDestroyView, and every `!!` access relies on that window.
 */
package app.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding4.PlaceholderRecyclerBinding as ListFrameBinding
import ru.surfstudio.android.easyadapter.EasyAdapter as ListItemsAdapter
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import app.ui.placeholder.PlaceholderScreenAdapter
import screen.BaseFragment
import board.controller.EmptySpaceController
import board.controller.HeaderController
import controllers.HeaderAdapter
import controllers.TagAdapter
import values.AppDependencies
import moderatorlist.ModeratorAdapter
import presenter.BaseFragmentPresenter
import res.TextRes
import navigation.FragmentNavigator as FragmentRouter

class CommunityFragment : BaseFragment<CommunityScreenModel>() {

    /**
     * Null outside the view lifetime, so the `!!` reads below throw if they run before
     * onCreateView or after onDestroyView.
     */
    private var binding: ListFrameBinding?= null
    lateinit var presenter: CommunityPresenter
    lateinit var fragmentRouter: FragmentRouter


    private val adapter = ListItemsAdapter()
    /**
     * Made on first use for each view, as binding exists only after onCreateView; cleared with the
     * view.
     */
    private var headerViewModel: PlaceholderScreenAdapter? = null

    private val headerAdapter = HeaderAdapter()
    private val spacerAdapter = EmptySpaceController()
    private val dividerAdapter = HeaderController()
    /**
     * The lambda reads presenter only when a link is tapped, so the lateinit field only needs to
     * be set by then.
     */
    private val tagAdapter = TagAdapter { link -> presenter.handleLink(link) }
    private val moderatorAdapter = ModeratorAdapter { user -> presenter.onModeratorClick(user) }

    override fun providePresenters() = arrayOf(presenter)

    /**
     * Returns the cached renderer, or builds one on the current placeholder view and caches it.
     */
    override fun provideLoadStateRenderer(): PlaceholderScreenAdapter {
        return headerViewModel ?: PlaceholderScreenAdapter(binding!!.placeHolder).also { headerViewModel = it }
    }

    /**
     * Missing arguments become an empty bundle; the factory result is cast, so a different type
     * throws ClassCastException.
     */
    override fun createPresenter(): BaseFragmentPresenter<*, *> =
        AppDependencies.presenterFactory()(arguments ?: bundleOf(),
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
        // Both are dropped so the next view gets a renderer bound to its own new placeholder.
        binding = null
        headerViewModel = null
    }

    override fun getScreenName(): String = "CommunityFragmentView"

    override fun onViewReady(savedInstanceState: Bundle?, isAfterRotation: Boolean) {
        setupRecycler()
        setupPlaceholder()
    }

    override fun onRender(screenModel: CommunityScreenModel) {
        // True only when description is non-null and has at least one character.
        val notEmpty = screenModel.description.isNullOrEmpty().not()
        // Example: description "Be kind" and 2 moderators give spacer, RULES header, description,
        // spacer, MODERATORS header and 2 moderator rows, 7 items in all.
        val holder = ListItemsModel
            .create()
            .addIf(notEmpty, spacerAdapter)
            .addIf(notEmpty, HeaderController.Data(TextRes.RULES), dividerAdapter)
            .addIf(notEmpty, screenModel.description.orEmpty(), tagAdapter)
            .addIf(screenModel.moderators.isNotEmpty(), spacerAdapter)
            .addIf(screenModel.moderators.isNotEmpty(), HeaderController.Data(TextRes.MODERATORS), dividerAdapter)
            .addAll(screenModel.moderators, moderatorAdapter)

        val emptyList = ListItemsModel
            .create()
            .add(headerAdapter)

        // With no description and no moderators, the list shows only the single header item.
        val model = if (notEmpty || screenModel.moderators.isNotEmpty()) holder
        else emptyList

        adapter.setItems(model)
    }

    private fun setupPlaceholder() {
        // The placeholder button reruns both loads through the presenter.
        binding!!.placeHolder.setButtonLambda { presenter.reload() }
    }

    private fun setupRecycler() {
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.setAdapter(adapter)
    }
}
