package asyncinflate

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflates a layout after the current main-thread work and hands it to the callback with its
 * resource id and the parent it was inflated for (not attached to it).
 */
class AsyncViewInflater(private val context: Context) {

    fun inflate(resId: Int, parent: ViewGroup?, callback: (View, Int, ViewGroup?) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            callback(LayoutInflater.from(context).inflate(resId, parent, false), resId, parent)
        }
    }
}
