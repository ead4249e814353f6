/*
 * Search activity that hosts a tabbed ViewPager of search pages and an action-bar SearchView wired
 * to SearchPresenter. onCreate inflates the binding, then setupViews configures the window and
 * pager. Later, the options menu installs the SearchView, passes its query source to the presenter
 * and expands it at once. Page changes resume the new page, pause the old one and report the tab
 * index to the presenter as the search type. Screen models are not rendered, and activity results
 * are relayed to an attached AuthDialogView.
 */
package `is`.mdk.f_search.main

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.auth.AuthDialogView
import app.playback.PlaybackListener
import searchview.getQuery
import searchview.setHint
import searchview.setOnCollapse
import databinding.ActivitySearchBinding
import app.search2.SearchPresenter
import app.search2.SearchState as SearchScreenModel
import app.search3.SearchPagerAdapter
import screen.BaseScreenActivity2 as BaseModelScreenActivity
import values.AppDependencies
import base.Presenter
import presenter.BaseActivityPresenter
import searchres.R
import windowsetup.WindowSetup

class SearchActivityView :
    BaseModelScreenActivity<SearchScreenModel>() {

    lateinit var presenter: SearchPresenter

    /**
     * Created in setupViewPager and read by the page listener to find the fragments to resume and
     * pause.
     */
    private lateinit var pagerAdapter: SearchPagerAdapter

    private lateinit var binding: ActivitySearchBinding
    override fun getScreenName(): String = "SearchActivityView"

    /**
     * Screen model updates cause no UI change in this activity.
     */
    override fun render(screenModel: SearchScreenModel) = Unit

    fun getPresenter(): Presenter<*, *> = createPresenter()

    override fun getPresenters() = arrayOf(presenter)

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after inflation because pager setup reads binding.viewPager and binding.tabLayout.
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search, menu)
        val searchItem: MenuItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView

        setHint(searchView, R.string.search_hint)
        searchView.background = ContextCompat.getDrawable(this, R.drawable.search_background)

        setOnCollapse(searchView) { presenter.closeSearch() }

        presenter.subscribeSearchQuery(getQuery(searchView))
        // Expands the field immediately, so the screen opens ready for typing.
        searchItem.expandActionView()
        return true
    }

    // Forwards the result to the auth dialog fragment, if one is attached.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        super.onActivityResult(requestCode, resultCode, data).also {
            supportFragmentManager.fragments.find { it is AuthDialogView }?.let {
                (it as AuthDialogView).onActivityResult(requestCode, resultCode, data)
            }
        }

    fun resetSearch() {
    }

    override fun createPresenter(): BaseActivityPresenter<*, *, *> =
        AppDependencies.presenterFactory().invoke(intent, SearchActivityView::class) as BaseActivityPresenter<*, *, *>

    private fun setupViews() {
        setupWindow()
        setupViewPager()
    }

    // Resumes the newly selected page and pauses the previously selected one.
    private fun addPageListener() {
        val pageListener = object : ViewPager.OnPageChangeListener {
            // Starts at 0 to match the pager's initially shown first page.
            private var lastPage = 0
            override fun onPageScrolled(position: Int, v: Float, i1: Int) {}
            // Moving from tab 0 to tab 2 resumes page 2, pauses page 0 and then sets search type
            // 2. Every page must implement PlaybackListener, or the cast throws.
            override fun onPageSelected(position: Int) {
                (pagerAdapter.getItem(position) as PlaybackListener).onPlaybackResumed()
                (pagerAdapter.getItem(lastPage) as PlaybackListener).onPlaybackPaused()
                lastPage = position
                presenter.setSearchType(position)
            }

            override fun onPageScrollStateChanged(i: Int) {}
        }
        binding.viewPager.addOnPageChangeListener(pageListener)
    }

    private fun setupViewPager() {
        pagerAdapter = SearchPagerAdapter(supportFragmentManager, this)
        binding.viewPager.adapter = pagerAdapter
        // Keeps all other pages alive off screen: with three pages the limit is 2, so switching
        // tabs never recreates a page.
        binding.viewPager.offscreenPageLimit = pagerAdapter.count - 1
        addPageListener()
        // Tab titles and tab selection follow the pager adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun setupWindow() {
        WindowSetup.with(this)
            .setEnabled(true)
            .commit()
    }
}
