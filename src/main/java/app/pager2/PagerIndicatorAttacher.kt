/*
 * Keeps a ScrollingPagerIndicator in step with a ViewPager2. attachToPager2 stores the pager and
 * its adapter and sets the dot count and current dot. It then registers an adapter observer and a
 * page callback that passes scroll offsets to onScrolled. detach unregisters both, and its safe
 * calls make it do nothing if attach never stored an adapter.
 */
package app.pager2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import `is`.mdk.app.cf_posts.pagerindicator.ScrollingPagerIndicator

class PagerIndicatorAttacher : BaseIndicatorAttacher<ViewPager2>() {

  private var adapter: RecyclerView.Adapter<*>? = null
  private var pager: ViewPager2? = null
  private var dataObserver: RecyclerView.AdapterDataObserver? = null
  private var pageListener: ViewPager2.OnPageChangeCallback? = null

  override fun detach() {
    adapter?.unregisterAdapterDataObserver(checkNotNull(dataObserver))
    pager?.unregisterOnPageChangeCallback(checkNotNull(pageListener))
  }

  override fun attachToPager2(indicator: ScrollingPagerIndicator, pager: ViewPager2) {
    adapter = pager.adapter
    // Attaching needs an adapter already set on the pager; otherwise error throws
    // IllegalStateException.
    if (adapter == null) error("Set adapter before call attachToPager() method")
    this.pager = pager
    syncIndicator(indicator)
    dataObserver = IndicatorDataObserver(indicator)
    adapter?.registerAdapterDataObserver(dataObserver!!)

    pageListener = object : ViewPager2.OnPageChangeCallback() {

      // Tracks whether the pager is idle, so that a selection made while dragging or settling does
      // not jump the dots; scroll offsets move them instead.
      private var idle: Boolean = true

      override fun onPageScrollStateChanged(state: Int) {
        idle = (state == ViewPager2.SCROLL_STATE_IDLE)
      }

      override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
      ) = onScrolled(indicator, position, positionOffset)

      override fun onPageSelected(position: Int) {
        if (idle) syncIndicator(indicator)
      }
    }
    pager.registerOnPageChangeCallback(pageListener!!)
  }

  private fun syncIndicator(indicator: ScrollingPagerIndicator) {
    indicator.setDotCount(checkNotNull(adapter).itemCount)
    indicator.setCurrentPosition(checkNotNull(pager).currentItem)
  }

  private class IndicatorDataObserver(
    private val indicator: ScrollingPagerIndicator
  ) : RecyclerView.AdapterDataObserver()
}
