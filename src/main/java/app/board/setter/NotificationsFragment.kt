package app.board.setter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import base.BaseFragment
import app.binding5.NotificationTabsBinding
import values.AppDependencies
import ext.setColors
import ext.setRefreshingState
import javax.inject.Inject
import app.notifications.NotificationPagerAdapter
import app.ui.placeholder.PlaceholderScreenAdapter
import presenter.BaseFragmentPresenter
import app.main.ResourceColors
import viewext.actionIfChanged

class NotificationsFragment : BaseFragment<NotificationsScreenModel>() {
    @Inject
    lateinit var presenter: NotificationsPresenter
    
    private val stateHolder = PlaceholderScreenAdapter()
    
    private var binding: NotificationTabsBinding? = null
    
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the binding is null
     * and this throws.
     */
    private val bindingNonNull: NotificationTabsBinding get() = binding!!
    
    override fun createStateHolder(): PlaceholderScreenAdapter {
        return stateHolder
    }
    
    override fun getPresenters(): Array<NotificationsPresenter> {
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
        bindingNonNull.tabBarView.setOnPageSelectedCallback(presenter::handlePageChangedEvent)
        // Swipe-to-refresh is enabled only while the pager is idle (state 0), so horizontal drags
        // do not start a refresh.
        bindingNonNull.tabBarView.setOnPageScrollStateChangedCallback { state ->
            bindingNonNull.notificationSwr.isEnabled = state == 0
        }
    }
    
    private fun setupViews() {
        bindingNonNull.notificationSwr.apply {
            setColors(
                primaryColorRes = ResourceColors.refresh_primary,
                accentColorRes = ResourceColors.refresh_accent
            )
            // The indicator shows from the start and is hidden through the screen state once
            // loading finishes.
            setRefreshingState(true)
        }
        setupAdapter()
    }
    
    override fun renderScreenModel(screenModel: NotificationsScreenModel) {
        bindingNonNull.tabBarView.setNotificationsCount(screenModel.notificationsCount)
        bindingNonNull.tabBarView.setFollowingNotificationsCount(screenModel.followingNotificationsCount)
        
        // The pager moves only when the tab actually changes, which avoids resetting the selection
        // on every count update.
        bindingNonNull.notificationPager.actionIfChanged(screenModel.tab) {
            currentItem = screenModel.tab.id
            bindingNonNull.tabBarView.selectTab(currentItem)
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
        // The binding is cleared so the fragment holds no views after they are destroyed.
        binding = null
    }
    
    override fun onViewCreated(savedInstanceState: Bundle?, viewRecreated: Boolean) {
        setupViews()
        setupRefresh()
    }
    
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return bindingNonNull.notificationSwr
    }
    
    override fun createView(): BaseFragmentPresenter<*, *> {
        val presenterFactory = AppDependencies.presenterFactory()
        // Missing arguments become an empty bundle, so the route reads zero counts instead of
        // failing.
        val args = arguments ?: bundleOf()
        // The presenter comes from the shared factory keyed by this fragment class, not from the
        // injected field.
        val notificationsPresenter = presenterFactory(args, NotificationsFragment::class) as BaseFragmentPresenter<*, *>
        return notificationsPresenter
    }
    
    override fun getViewName() = "NotificationsFragmentView"
}
