package logging

import android.util.Log

/**
 * Debug logging of errors.
 */
object LogUtils {

    private const val TAG = "LogUtils"

    fun d(e: Throwable) {
        Log.d(TAG, e.message.orEmpty(), e)
    }
}
