package dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import presenter.PresenterHost
import screen.BaseFragment
import screen.BaseScreenActivity

/**
 * Base of the plain dialogs a screen opens: they have no presenter of their own and are injected
 * from the component of the screen that is shown.
 */
abstract class BaseDialogFragment : DialogFragment() {

    open fun getName(): String = javaClass.simpleName

    /**
     * The component of the shown screen that serves [componentClass]; the resumed screen the user
     * sees (a pager's current page, which showed the dialog) is preferred when several do.
     */
    fun <T> getScreenComponent(componentClass: Class<T>): T {
        val screens = mutableListOf<BaseFragment<*>>()
        collectScreens(requireActivity().supportFragmentManager, screens)
        val candidates = screens.filter { componentClass.isInstance(it.screenComponent) }
        val screen = candidates.firstOrNull { it.isResumed && it.isMenuVisible } ?: candidates.firstOrNull()
            ?: return componentClass.cast(shownDialogComponent(componentClass)
                ?: throw IllegalStateException("No shown screen provides ${componentClass.name}"))!!
        return componentClass.cast(screen.screenComponent)!!
    }

    /**
     * The component of the activity showing this dialog when it is a [componentClass], else that of a shown
     * fragment screen.
     */
    fun <T> getComponent(componentClass: Class<T>): T {
        val host = (activity as? BaseScreenActivity)?.persistentScope?.configurator as? PresenterHost
        val component = host?.presenter
        return if (componentClass.isInstance(component)) componentClass.cast(component)!! else getScreenComponent(componentClass)
    }

    private fun collectScreens(fragmentManager: FragmentManager, screens: MutableList<BaseFragment<*>>) {
        for (fragment: Fragment in fragmentManager.fragments) {
            if (fragment is BaseFragment<*>) screens.add(fragment)
            if (fragment.isAdded) collectScreens(fragment.childFragmentManager, screens)
        }
    }

    /** The component of a shown presenter dialog (such as the one that opened this) that is a [componentClass]. */
    private fun shownDialogComponent(componentClass: Class<*>): Any? =
        requireActivity().supportFragmentManager.fragments.filterIsInstance<BaseDialogView>()
            .map { it.screenComponent }.firstOrNull { componentClass.isInstance(it) }
}
