/*
 * Every call goes to android.util.Log under one tag, at a level set by the method: d and debug log
 * at debug, log(message) at info, log with a throwable at warning, and error and e at error.
 */
package logging

import android.util.Log

/**
 * The app's static logger (Logcat, tag "App").
 */
object Logger {

    private const val TAG = "App"

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun d(t: Throwable) {
        Log.d(TAG, t.message.orEmpty(), t)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun log(t: Throwable, message: String) {
        Log.w(TAG, message, t)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    @JvmOverloads
    fun e(t: Throwable?, message: String? = null) {
        // A null message falls back to the throwable's message, and a null throwable gives an
        // empty text; e.g. e(null) logs "" at error.
        Log.e(TAG, message ?: t?.message.orEmpty(), t)
    }
}
