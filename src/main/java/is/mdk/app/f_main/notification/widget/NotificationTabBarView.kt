package `is`.mdk.app.f_main.notification.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.binding5.TabBarBinding
import `is`.mdk.app.base_ui.widget.tab_bar.TabBarItemView
import app.notifications.NotificationPagerAdapter

class NotificationTabBarView(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet), ViewPager.OnPageChangeListener {

    private lateinit var pagerAdapter: NotificationPagerAdapter

    private var currentPage: Int = 0

    var onPageSelectedCallback: ((position: Int) -> Unit)? = null
    var onPageScrolledCallback: ((position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit)? = null
    var onPageScrollStateChangedCallback: ((state: Int) -> Unit)? = null

    /**
     * Both setters redraw the dots at once using the current page, so counts can arrive before or
     * after paging.
     */
    var notificationsCount: Int = 0
        set(value) {
            field = value
            updateTabSelection(currentPage)
        }
    var followingNotificationsCount: Int = 0
        set(value) {
            field = value
            updateTabSelection(currentPage)
        }

    private val binding: TabBarBinding = TabBarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Order matters: index 0 is pager page 0 and shows notificationsCount; index 1 covers every
     * other page.
     */
    private val containers: List<TabBarItemView> by lazy {
        listOf(
            binding.secondTab,
            binding.firstTab
        )
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    private fun updateTabSelection(position: Int) {
        // Only position 0 selects container 0; any other position selects container 1.
        val isFirstPage = position == 0
        containers[0].setState(selected = isFirstPage, notificationDotsVisible = notificationsCount != 0)
        containers[1].setState(selected = isFirstPage.not(), notificationDotsVisible = followingNotificationsCount != 0)
    }

    // ================================== Реализация интерфейса ViewPager.OnPageChangeListener ==================================

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        onPageScrolledCallback?.invoke(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageScrollStateChanged(state: Int) {
        onPageScrollStateChangedCallback?.invoke(state)
    }

    override fun onPageSelected(position: Int) {
        // Re-selecting the current page is ignored. currentPage starts at 0, so selecting page 0
        // first fires no callback.
        if (currentPage != position) {
            updateTabSelection(position)
            onPageSelectedCallback?.invoke(position)
            // Updated after the callback, so the callback still sees the previous page in
            // currentPage.
            currentPage = position
        }
    }

    fun setupWithViewPager(pager: ViewPager) {
        // Clicking container i smoothly scrolls the pager to page i.
        containers.forEachIndexed { position, notificationTabView ->
            notificationTabView.setOnClickListener { pager.setCurrentItem(position, true) }
        }
        // The pager must already hold a NotificationPagerAdapter; any other adapter or none makes
        // this cast throw.
        pagerAdapter = pager.adapter as NotificationPagerAdapter
        // Keeps every page alive; with 2 pages the limit is 1. ViewPager treats values below 1 as
        // 1.
        pager.offscreenPageLimit = pagerAdapter.count - 1
        pager.addOnPageChangeListener(this)
    }
}
