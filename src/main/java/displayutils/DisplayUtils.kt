/*
 * Reads a context's display metrics from its resources.
 */
package displayutils

import android.content.Context
import android.util.DisplayMetrics

/** The screen's size and density. */
val Context.displayMetrics: DisplayMetrics
    get() = resources.displayMetrics

/**
 * Renamed on the JVM because the property getter already takes the name
 * getDisplayMetrics(Context).
 */
@JvmName("displayMetricsOf")
fun Context.getDisplayMetrics(): DisplayMetrics = displayMetrics
