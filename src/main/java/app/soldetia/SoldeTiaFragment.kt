/*
 * Board administration screen drawn with Compose as a toolbar scaffold holding a back item and one
 * automoderator entry. Its presenter comes from the app's presenter factory, keyed by the
 * fragment's arguments and class. Both toolbar actions call into that presenter. The composition
 * is disposed when the view lifecycle, not the fragment, is destroyed.
 */
package app.soldetia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.ui.list.ToolbarScaffold
import design.Icons
import design.Titles
import values.AppDependencies
import fragment.BaseFragment
import menu.ToolbarMenuItem as ListItem
import menu.ToolbarData as ToolbarItem
import presenter.BaseFragmentPresenter

internal class SoldeTiaFragment : BaseFragment() {

    /**
     * Must be assigned before getPresenters runs or either toolbar item is read, since both
     * dereference it.
     */
    lateinit var presenter: SoldeTiaPresenter

    override fun getPresenters(): Array<SoldeTiaPresenter> {
        return arrayOf(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Because it sits inside the content lambda, this runs on each composition of the
                // block.
                this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                ToolbarScaffold(settingsItem, adminItems)
            }
        }
    }

    override fun createViewModel(): BaseFragmentPresenter<*, *> {
        val provider = AppDependencies.getPresenterFactory()
        // The factory receives the arguments bundle and this class, and its result is cast
        // unchecked. requireArguments throws if the fragment has no arguments.
        return provider(
            requireArguments(),
            SoldeTiaFragment::class
        ) as BaseFragmentPresenter<*, *>
    }

    override fun getScreenName(): String {
        return "SoldeTiaFragmentView"
    }

    /**
     * Being a getter, this builds a new ToolbarItem on every read and binds finish to the current
     * presenter.
     */
    private val settingsItem: ToolbarItem
        get() = ToolbarItem(
            imageRes = Icons.BACK,
            titleRes = Titles.BOARD_ADMINISTRATION,
            presenter::finish
        )

    /**
     * A fresh one-item list on every read, whose only entry opens the automoderator screen.
     */
    private val adminItems: List<ListItem>
        get() {
            return listOf(
                ListItem(
                    Icons.AUTOMODERATOR,
                    Titles.AUTOMODERATOR,
                    onClick = presenter::showAutomoderatorFragment
                )
            )
        }
}
