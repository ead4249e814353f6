package app.util

import android.content.Context
import android.util.DisplayMetrics

/**
 * The screen's size and density.
 */
val Context.screenSize: DisplayMetrics
    get() = resources.displayMetrics
