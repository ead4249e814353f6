package strings

import android.content.Context
import androidx.annotation.StringRes

/**
 * Gives string resources to classes that hold no Context.
 */
class StringsProvider(private val context: Context) {

    fun getString(@StringRes id: Int, vararg args: Any): String = context.getString(id, *args)
}
