/*
 * Shows the notifications screen as a swipe-to-refresh layout around a tabbed ViewPager, driven by
 * NotificationsPresenter. onCreateView inflates the binding, and onViewReady then sets the
 * colours, the pager adapter, the tab bar callbacks and the refresh listener. onRender copies the
 * screen model into the views. Pull-to-refresh and page selection go to the presenter, which
 * updates the model and calls back into onRender. The binding is valid only between onCreateView
 * and onDestroyView.
 */
package app.board.setter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import screen.BaseFragment
import app.binding5.NotificationTabsBinding
import values.AppDependencies
import app.view.setColors
import app.view.setRefreshingState
import javax.inject.Inject
import app.notifications.NotificationPagerAdapter
import app.ui.placeholder.PlaceholderScreenAdapter
import presenter.BaseFragmentPresenter
import app.main.ResourceColors
import app.viewext.actionIfChanged
import refresh.RefreshState

class NotificationsFragment : BaseFragment<NotificationsScreenModel>() {
    @Inject
    lateinit var presenter: NotificationsPresenter
    
    /**
     * provideLoadStateRenderer returns this same instance each time, so the base class always
     * works with one renderer.
     */
    private val stateHolder = PlaceholderScreenAdapter()
    
    private var binding: NotificationTabsBinding? = null
    
    /**
     * Throws if read while binding is null, that is, outside onCreateView to onDestroyView; every
     * setup and render path reads the views through it.
     */
    private val bindingNonNull: NotificationTabsBinding get() = binding!!
    
    override fun provideLoadStateRenderer(): PlaceholderScreenAdapter {
        return stateHolder
    }
    
    override fun providePresenters(): Array<NotificationsPresenter> {
        return arrayOf(presenter)
    }
    
    private fun setupRefresh() {
        bindingNonNull.notificationSwr.setOnRefreshListener {
            presenter.onRefresh()
        }
    }
    
    private var adapter: NotificationPagerAdapter? = null
    
    private fun setupAdapter() {
        adapter = NotificationPagerAdapter(childFragmentManager)
        bindingNonNull.notificationPager.adapter = adapter
        setupPager()
    }
    
    private fun setupPager() {
        bindingNonNull.tabBarView.setupWithViewPager(bindingNonNull.notificationPager)
        // Tab taps and swipes report the selected position to the presenter, which decides whether
        // the tab has really changed.
        bindingNonNull.tabBarView.onPageSelectedCallback = presenter::handlePageChangedEvent
        // Swipe-to-refresh is enabled only while the pager is idle, so horizontal drags
        // do not start a refresh.
        bindingNonNull.tabBarView.onPageScrollStateChangedCallback = { state ->
            bindingNonNull.notificationSwr.isEnabled = state == ViewPager.SCROLL_STATE_IDLE
        }
    }
    
    private fun setupViews() {
        bindingNonNull.notificationSwr.apply {
            setColors(
                ResourceColors.swipeColorPrimary,
                ResourceColors.swipeColorAccent
            )
            // The spinner starts on at setup and stays on until onRender sets it from the model's
            // refresh state.
            setRefreshingState(true)
        }
        setupAdapter()
    }
    
    override fun onRender(screenModel: NotificationsScreenModel) {
        // Only REFRESHING shows the spinner; any other state, such as HIDE after a finished
        // refresh, hides it.
        getSwipeRefreshLayout().isRefreshing = screenModel.refreshState == RefreshState.REFRESHING
        bindingNonNull.tabBarView.notificationsCount = screenModel.notificationsCount
        bindingNonNull.tabBarView.followingNotificationsCount = screenModel.followingNotificationsCount
        
        // Moves the pager to the tab's id and passes the same position to the tab bar, so a tab
        // chosen by the presenter, for example from a StateHolder event, shows in both views.
        bindingNonNull.notificationPager.actionIfChanged(screenModel.tab) {
            currentItem = screenModel.tab.id
            bindingNonNull.tabBarView.onPageSelected(currentItem)
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = NotificationTabsBinding.inflate(inflater, container, false)
        return bindingNonNull.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding the destroyed view hierarchy;
        // any later bindingNonNull read would throw.
        binding = null
    }
    
    override fun onViewReady(savedInstanceState: Bundle?, isAfterRotation: Boolean) {
        setupViews()
        setupRefresh()
    }
    
    fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return bindingNonNull.notificationSwr
    }
    
    override fun createPresenter(): BaseFragmentPresenter<*, *> {
        val presenterFactory = AppDependencies.presenterFactory()
        // With no arguments set, the factory still receives a Bundle, an empty one.
        val args = arguments ?: bundleOf()
        return presenterFactory(args, NotificationsFragment::class) as BaseFragmentPresenter<*, *>
    }
    
    override fun getScreenName() = "NotificationsFragmentView"
}
