/*
 * Shows a user's followed boards in a ViewPager2 with tabs, and rebuilds the pager each time a
 * TagListState is rendered. onCreate inflates the layout, sets a default title and registers the
 * page callback once. render then sets the title, tab visibility and a fresh adapter and
 * TabLayoutMediator from the state. Page changes flow back through pageChangeListener to
 * presenter.onPageChanged, and the state's page field picks the page to show.
 */
package `is`.mdk.app.f_profile.follow.tags

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import base.BaseScreenActivity2
import app.boards.FollowedTagsPresenter
import app.boards.MyBoardsScreen as MyBoardsFragmentRoute
import app.boards.BoardsScreen as SubscribedBoardsFragmentRoute
import app.boards.TagListState
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding4.PagerTabsBinding
import values.AppDependencies
import presenter.BaseActivityPresenter
import res.EditProfileStrings
import strings.DefaultStrings
import toolbar.ToolbarConfigurator

class FollowedTagsActivityView :
    BaseScreenActivity2<TagListState>() {
    lateinit var presenter: FollowedTagsPresenter

    private lateinit var binding: PagerTabsBinding
    private var pagerAdapter: FragmentStateAdapter? = null
    private var tabMediator: TabLayoutMediator? = null

    override fun getScreenName(): String {
        return "FollowedTagsActivityView"
    }

    override fun getRoute(): BaseActivityPresenter<*, *, *> {
        return AppDependencies.presenterFactory()
            .invoke(intent, FollowedTagsActivityView::class) as BaseActivityPresenter<*, *, *>
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?,
        viewRecreated: Boolean,
    ) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        binding = PagerTabsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupPager()
    }

    override fun render(sm: TagListState) {
        if (sm.isMe) {
            showTitle(getString(EditProfileStrings.followedTagsSelfTitle))
        } else {
            showTitle(getString(EditProfileStrings.followedTagsOtherTitle))
        }

        // Only the viewer's own list has a second tab, so for other users the tab strip is hidden
        // and a single page is shown.
        binding.tabs.visibility = if (sm.isMe) View.VISIBLE else View.GONE

        setupTabs(sm)
    }

    /**
     * Builds a new adapter on every call. With isMe there are two titles and itemCount is 2,
     * otherwise 1, so createFragment only receives position 1 for the owner.
     */
    private fun setupTabs(n: TagListState) {
        val titles =
            if (n.isMe) arrayOf(
                resources.getString(EditProfileStrings.myBoardsTab),
                resources.getString(EditProfileStrings.managedBoardsTab),
            ) else arrayOf(
                resources.getString(EditProfileStrings.myBoardsTab),
            )

        pagerAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size

            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    SubscribedBoardsFragmentRoute(n.userId, n.isMe).createFragment()
                } else {
                    MyBoardsFragmentRoute(n.userId).createFragment()
                }
            }
        }

        // Evaluates to 1 when isMe (two titles) and 0 otherwise, so the owner keeps the
        // neighbouring page alive and other users get the ViewPager2 default.
        val lastSelectedTab =
            if (n.isMe) titles.size - 1
            else 0

        binding.pager.adapter = pagerAdapter
        binding.pager.offscreenPageLimit = if (lastSelectedTab > 0) lastSelectedTab else ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.pager.currentItem = n.page

        // attach() needs the pager to have an adapter already, so this must follow the assignment
        // above. Detaching the old mediator first stops it from also driving the same tabs.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            configureTab(titles, tab, position)
        }
        tabMediator?.attach()
    }

    private fun configureTab(
        tabNames: Array<String>,
        tab: TabLayout.Tab,
        i: Int,
    ) {
        // The mediator passes positions below itemCount, which equals tabNames.size, so i stays in
        // range.
        tab.text = tabNames[i]
    }

    private fun setupPager() {
        // Placeholder until render sets the self or other title.
        showTitle(DefaultStrings.defaultTitle())
        binding.pager.registerOnPageChangeCallback(pageChangeListener)
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // Fires for user swipes and for programmatic changes, such as setting currentItem in
        // setupTabs.
        override fun onPageSelected(i: Int) {
            presenter.onPageChanged(i)
        }
    }

    private fun showTitle(s: String) {
        ToolbarConfigurator
            .of(this)
            .title(s)
            .backEnabled(true)
            .show()
    }

    override fun getPresenters(): Array<FollowedTagsPresenter> {
        return arrayOf(
            this.presenter,
        )
    }
}
