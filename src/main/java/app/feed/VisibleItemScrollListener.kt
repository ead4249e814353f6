/*
 * Reports which list positions are visible after each scroll. attach stores the list and callback
 * and registers the listener. onScrolled and dispatchCurrentScroll read the first and last visible
 * positions and the on-screen height of the last visible row. removeScrollListener unregisters the
 * listener and drops the list.
 */
package app.feed

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class VisibleItemScrollListener : RecyclerView.OnScrollListener() {

  private var recyclerView: RecyclerView? = null
  private var onScrollAction: ((firstVisible: Int, lastVisible: Int, lastVisibleHeight: Int) -> Unit)? = null
  private val visibleRect = Rect()

  private fun addScrollListener() {
    recyclerView?.addOnScrollListener(this)
  }

  private fun dispatchScroll() {
    recyclerView?.let { rv ->
      val lm = rv.layoutManager
      // With any other layout manager nothing is reported.
      if (lm is LinearLayoutManager) {
        val firstVisibleIdx = lm.findFirstVisibleItemPosition()
        val lastVisibleIdx = lm.findLastVisibleItemPosition()
        // If no view exists at that position (for example -1 on an empty list), visibleRect keeps
        // its previous value, so the height reported is stale, or 0 before any update.
        lm.findViewByPosition(lastVisibleIdx)?.getGlobalVisibleRect(visibleRect)
        onScrollAction?.invoke(firstVisibleIdx, lastVisibleIdx, visibleRect.height())
      }
    }
  }

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
    dispatchScroll()
  }

  fun attach(recyclerView: RecyclerView, onScrollAction: (firstVisible: Int, lastVisible: Int, lastVisibleHeight: Int) -> Unit) {
    this.recyclerView = recyclerView
    addScrollListener()
    this.onScrollAction = onScrollAction
  }

  /**
   * The callback is kept, but later dispatches do nothing because the list is null.
   */
  fun removeScrollListener() {
    recyclerView?.removeOnScrollListener(this)
    recyclerView = null
  }

  fun dispatchCurrentScroll() {
    dispatchScroll()
  }

}
