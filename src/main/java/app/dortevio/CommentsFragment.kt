/*
 * Hosts a Compose screen that shows the item list scaffold, with its back action routed to the
 * presenter. The presenter must be assigned before the view is created, because onCreateView
 * refers to it and getPresenters returns it.
 */
package app.dortevio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import mx.ListItem as Comment
import values.AppDependencies
import presenter.BaseFragmentPresenter
import fragment.BaseFragment as BaseMvpFragment

class CommentsFragment : BaseMvpFragment() {

    lateinit var presenter: CommentsPresenter

    /**
     * Always empty, and a new list is built on every read.
     */
    private val comments: List<Comment>
        get() = listOf()

    override fun getScreenName(): String =
        "BoardAutomoderatorCommentsFragmentView"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        view.setContent {
            // Disposes the composition when the fragment's view lifecycle is destroyed.
            view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            ItemListScaffold(
                presenter::popBackStack,
                comments,
            )
        }
        return view
    }

    override fun getPresenters(): Array<CommentsPresenter> = arrayOf(presenter)

    /**
     * Builds the presenter from the fragment arguments using the app-wide factory, keyed by this
     * fragment class.
     */
    override fun createViewModel(): BaseFragmentPresenter<*, *> =
        AppDependencies.getPresenterFactory()(requireArguments(), CommentsFragment::class) as BaseFragmentPresenter<*, *>
}
