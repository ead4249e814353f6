package dialogs

import androidx.fragment.app.DialogFragment
import presenter.PresenterHost
import screen.BaseScreenActivity

/**
 * A dialog of a screen, shown under [name]; it finds the screen's component to be injected by it.
 */
abstract class BaseDialogFragment : DialogFragment() {

    open val name: String
        get() = javaClass.simpleName

    /**
     * The component of the activity showing this dialog, if it is a [listenerClass].
     */
    fun <T> findListener(listenerClass: Class<T>): T? {
        val host = (activity as? BaseScreenActivity)?.persistentScope?.configurator as? PresenterHost
        return host?.presenter?.takeIf { listenerClass.isInstance(it) }?.let { listenerClass.cast(it) }
    }
}
