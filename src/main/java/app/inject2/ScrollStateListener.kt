package app.inject2

import androidx.recyclerview.widget.RecyclerView
import app.scroll.ScrollState

/**
 * Hands [listener] each scroll state of the list: idle, moved by the user, or settling on its own.
 */
fun RecyclerView.addScrollStateListener(listener: (ScrollState) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            listener(
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> ScrollState.USER_SCROLLING
                    RecyclerView.SCROLL_STATE_SETTLING -> ScrollState.ANIMATING
                    else -> ScrollState.IDLE
                }
            )
        }
    })
}
