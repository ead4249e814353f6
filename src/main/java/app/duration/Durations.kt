package app.duration

import com.google.android.material.snackbar.Snackbar

/**
 * Display durations of the screen messages.
 */
object Durations {
    const val DEFAULT = Snackbar.LENGTH_LONG
}
