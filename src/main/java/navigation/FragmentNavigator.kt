package navigation

import activity.ActivityProvider
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import component.ScreenComponent
import host.ScreenHost

/**
 * Shows fragment screens in the content container of the activity that currently shows the
 * screen.
 */
class FragmentNavigator(
    private val activityProvider: ActivityProvider,
    @IdRes private val containerId: Int = android.R.id.content,
) {

    /**
     * Puts the route's screen in place of the container's current fragment (a [ScreenHost]'s own
     * container where the activity is one). A [stackable] change goes on the back stack, so back
     * returns to the previous screen; [transition] is a FragmentTransaction transit, none for 0.
     */
    fun replace(route: ScreenComponent, stackable: Boolean, transition: Int) {
        val activity = activityProvider.get() as FragmentActivity
        val container = (activity as? ScreenHost)?.getLayoutId() ?: containerId
        val transaction = activity.supportFragmentManager.beginTransaction()
            .replace(container, route.createFragment(), route.getScreenName())
        if (transition != 0) {
            transaction.setTransition(transition)
        }
        if (stackable) {
            transaction.addToBackStack(route.getScreenName())
        }
        transaction.commit()
    }

    /**
     * Opens the route's screen, like [replace].
     */
    fun navigate(route: ScreenComponent, stackable: Boolean, transition: Int) =
        replace(route, stackable, transition)

    /**
     * Opens the route's screen, like [replace]; a nested fragment goes on the back stack.
     */
    fun open(route: ScreenComponent, isNestedFragment: Boolean, transition: Int) =
        replace(route, isNestedFragment, transition)

    /** The same as [popBackStack]. */
    fun goBack() = popBackStack()

    /**
     * Opens the route's screen, like [replace].
     */
    fun navigateTo(route: ScreenComponent, stackable: Boolean, transition: Int) =
        replace(route, stackable, transition)

    /**
     * Returns to the screen under the current one on the back stack.
     */
    fun popBackStack() {
        (activityProvider.get() as FragmentActivity).supportFragmentManager.popBackStack()
    }

    /** The same as [popBackStack]. */
    fun back() = popBackStack()
}
