/*
 * Sends app log lines and exceptions to Firebase Crashlytics through the Logger interface. Each
 * method gets the Crashlytics instance inside its own try block and swallows any Exception, so a
 * logging failure never reaches the caller.
 */
package app.logging4

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogger : Logger {
    /**
     * Wraps the plain message in a new Exception, so Crashlytics records a non-fatal report whose
     * stack trace points into this method.
     */
    override fun recordException(message: String) {
        try {
            val instance = FirebaseCrashlytics.getInstance()
            val exception = Exception(message)
            instance.recordException(exception)
        } catch (e: Exception) {
        }
    }

    /**
     * Delegates to log with an empty tag, method name and message, so the recorded line holds only
     * the two colon separators.
     */
    override fun logEmptyEntry() {
        try {
            FirebaseCrashlytics.getInstance()
            log("", "", "")
        } catch (e: Exception) {
        }
    }

    /**
     * Joins the three parts with colons, e.g. log("Feed", "load", "ok") records "Feed:load:ok".
     */
    override fun log(tag: String, methodName: String, message: String) {
        try {
            FirebaseCrashlytics.getInstance()
                .log("$tag:$methodName:$message")
        } catch (e: Exception) {
        }
    }

    /**
     * A null throwable records nothing.
     */
    override fun recordThrowable(throwable: Throwable?) {
        try {
            val instance = FirebaseCrashlytics.getInstance()
            if (throwable != null) {
                instance.recordException(throwable)
            }
        } catch (e: Exception) {
        }
    }

    private companion object
}
