/*
 * Lets any view be highlighted directly; by default a fade lasts two seconds.
 */
package app.view

import android.view.View

fun View.highlight(highlightMode: HighlightMode, duration: Long = 2000L) =
    HighlightAnimator.highlight(this, highlightMode, duration)
