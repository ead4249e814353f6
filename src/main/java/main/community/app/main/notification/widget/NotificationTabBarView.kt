/*
 * A horizontal bar of two tabs kept in step with a ViewPager2. setupWithViewPager must run after
 * the pager has a NotificationPagerAdapter. It makes a tab click move the pager and registers a
 * page-change callback. On page selection the callback stores the index, redraws both tabs and
 * passes the position to onPageSelectedCallback. Scroll events go straight to their own callbacks.
 * Setting either notification count redraws the tabs at the stored index, so each tab's unread
 * state follows its count.
 */
package main.community.app.main.notification.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import main.community.app.base_ui.widget.tab_bar.TabBarItemView
import main.community.app.main.databinding.LayoutNotificationTabsBinding
import main.community.app.main.notification.adapter.NotificationPagerAdapter

class NotificationTabBarView(
    context: Context,
    attributeSet: AttributeSet,
) : LinearLayout(context, attributeSet) {

    companion object {
        const val DEFAULT_TAB = 0
    }


    private val binding =
        LayoutNotificationTabsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The order in this list must match the pager's page order, because a click on item i sets
     * currentItem to i.
     */
    private val containers: List<TabBarItemView> by lazy {
        listOf(
            binding.containerAll, binding.containerFollow,
        )
    }
    /**
     * The count setters read this stored index, so they can redraw the tabs without asking the
     * pager for its page.
     */
    private var selectedIndex = DEFAULT_TAB
    var onPageSelectedCallback: ((Int) -> Unit)? = null
    var onPageScrollStateChangedCallback: ((Int) -> Unit)? = null
    var onPageScrolledCallback: ((Int, Float, Int) -> Unit)? = null

    /**
     * Any nonzero count shows the first tab as having notifications, and 0 clears that.
     */
    var notificationsCount: Int = 0
        set(value) {
            field = value
            selectTab(selectedIndex)
        }

    var followingNotificationsCount: Int = 0
        set(value) {
            field = value
            selectTab(selectedIndex)
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            // Values are passed on unchanged, and nothing happens while the callback is null.
            onPageScrolledCallback?.invoke(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            selectedIndex = position
            selectTab(position)
            onPageSelectedCallback?.invoke(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            onPageScrollStateChangedCallback?.invoke(state)
        }
    }

    fun selectTab(position: Int) {
        // The second tab is selected for any position other than 0, so a position of 1 or 2 both
        // highlight it.
        containers[0].updateAppearance(position == 0, notificationsCount != 0)
        containers[1].updateAppearance(
            position != 0,
            followingNotificationsCount != 0
        )
    }

    /**
     * Connects the tab bar to a ViewPager2 instance.
     */
    fun setupWithViewPager(pager: ViewPager2) {
        containers.forEachIndexed { index, tabBarItemView ->
            tabBarItemView.setOnClickListener {
                pager.currentItem = index
            }
        }
        // The cast throws unless the pager already has a NotificationPagerAdapter, so the adapter
        // must be set before this call.
        val fragmentAdapter = pager.adapter as NotificationPagerAdapter
        // Tells the viewPager to preserve the state for all fragments, except the currently visible one.
        pager.offscreenPageLimit = fragmentAdapter.fragments.size - 1
        pager.a(pageChangeCallback)
    }
}
