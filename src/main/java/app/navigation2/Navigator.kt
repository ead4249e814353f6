/*
 * Contract for starting an Intent from a Context, either plainly or expecting a result back.
 */
package app.navigation2

import android.content.Context
import android.content.Intent

interface Navigator {
    fun open(context: Context, intent: Intent)
    fun openForResult(context: Context, intent: Intent)
}
