/*
 * Shows the board automoderator screen as a Compose toolbar with a list, whose rows come from the
 * items state that BoardAutomoderatorPresenter writes. onCreateView builds a ComposeView whose
 * content reads items, so each new list the presenter assigns recomposes the list. The toolbar's
 * back action calls presenter.popBackStack. The presenter is injected and must be set before the
 * content composes, because getToolbar reads it.
 */
package app.board.automoderator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.ui.list.ToolbarScaffold
import components.ListItem
import components.Toolbar
import design.Icon
import design.TitleType
import values.AppDependencies
import fragment.BaseFragment
import javax.inject.Inject
import presenter.BaseFragmentPresenter

class BoardAutomoderatorFragment : BaseFragment() {

    @Inject
    lateinit var presenter: BoardAutomoderatorPresenter

    /**
     * Compose state that starts empty; assigning a new list recomposes ToolbarScaffold, while
     * changing the old list in place would not.
     */
    var items by mutableStateOf(emptyList<ListItem>())


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The composition is disposed when the fragment's view lifecycle is destroyed, not
                // when the view detaches.
                setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
                )
                ToolbarScaffold(
                        toolbarData = getToolbar(),
                        listItems = items
                )
            }
        }
    }

    override fun getPresenters() = arrayOf(presenter)

    override fun createView(): BaseFragmentPresenter<*, *> {
        val dependencyProvider = AppDependencies.provideFactory()
        // The factory receives the fragment arguments and this class and builds the presenter from
        // them.
        return dependencyProvider.invoke(requireArguments(), BoardAutomoderatorFragment::class)
    }

    override fun getScreenName() = "BoardAutomoderatorFragmentView"

    private fun getToolbar () = Toolbar(
            icon = Icon.BACK,
            titleType = TitleType.BOARD_AUTOMODERATOR,
            action = presenter::popBackStack
    )

}
