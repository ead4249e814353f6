package app.dialog

/**
 * Base of the plain dialogs opened over a screen whose component serves them: the dialog finds
 * that component among the shown screens and is injected from it.
 */
abstract class BaseDialogFragment : dialog.BaseDialogFragment() {

    /**
     * The component of the shown screen that serves [type]; throws when no shown screen does.
     */
    fun <T> findComponent(type: Class<T>): T = getScreenComponent(type)

    /**
     * The component of the shown screen that serves [type], or null when no shown screen does.
     */
    fun <T> findDependency(type: Class<T>): T? = try {
        getScreenComponent(type)
    } catch (e: IllegalStateException) {
        null
    }
}
