package locator

import android.app.Application
import android.content.Context

/**
 * Finds the Application that a context belongs to.
 */
object AppLocator {

    @JvmStatic
    fun locate(context: Context): Application =
        context as? Application ?: context.applicationContext as Application
}
