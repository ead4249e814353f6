/*
 * Renders a Compose list scaffold inside a fragment and wires its navigation icon to the
 * presenter's popBackStack. The base fragment gets the presenter from providePresenter, which the
 * app-wide factory builds from the fragment's arguments and class, and reads it back through
 * getPresenters.
 */
package app.boardedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import mx.ListItem as BoardEditItem
import values.AppDependencies
import presenter.BaseFragmentPresenter
import fragment.BaseFragment

class BoardEditCommentFragment : BaseFragment() {

    /**
     * Must be assigned before onCreateView or getPresenters runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: BoardEditCommentPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext())
            .apply {
                setContent {
                    val lifecycleOwner = viewLifecycleOwner
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycleOwner))
                    ListScaffold(
                        onNavigationIconClick = presenter::popBackStack,
                        listItems = loadItems(),
                    )
                }
            }
    }

    private fun loadItems(): List<BoardEditItem> {
        return emptyList()
    }

    override fun getPresenters(): Array<BoardEditCommentPresenter> {
        return arrayOf(presenter)
    }

    override fun providePresenter(): BaseFragmentPresenter<*, *> {
        // requireArguments throws if the fragment has no arguments, and the cast throws
        // ClassCastException if the factory returns anything that is not a BaseFragmentPresenter.
        return AppDependencies.presenterFactory()(
                requireArguments(),
                BoardEditCommentFragment::class
        ) as BaseFragmentPresenter<*, *>
    }

    override fun viewName(): String = "BoardEditCommentFragmentView"

}
