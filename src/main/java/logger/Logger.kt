package logger

import android.util.Log

/**
 * Logs errors together with a message.
 */
object Logger {

    private const val TAG = "Logger"

    fun log(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }
}
