/*
 * Shows the faved list screen inside a swipe-refresh layout. onCreate inflates the binding,
 * colours the refresher, puts it in the refreshing state and builds the toolbar, then wires
 * pull-to-refresh to presenter.requestRefresh. The base activity reaches the views through
 * getSwipeRefresh and getPlaceHolder. The presenter comes from the app-wide factory, keyed by the
 * intent and this class. Activity results are passed on to an auth dialog fragment when one is
 * attached.
 */
package `is`.mdk.app.f_profile.faved

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import `is`.mdk.app.base_ui.placeholder.PlaceHolderView
import app.auth.AuthDialogView
import base.BaseScreenActivity
import app.ui.binding4.RefreshListBinding
import values.AppDependencies
import prideto.PrideToPresenter
import prideto.PrideToViewModel
import host.ScreenHost
import presenter.BaseActivityPresenter
import app.ui.placeholder.PlaceholderScreenAdapter
import presentation.Presenter
import res.R
import app.toolbar.ToolbarBuilder
import views.setColors
import app.view.setRefreshingState as updateRefreshing

class PrideToActivityView : BaseScreenActivity<PrideToViewModel>(), ScreenHost {

    lateinit var presenter: PrideToPresenter

    private lateinit var binding: RefreshListBinding

    override fun getLayoutId(): Int = R.id.prideToLayoutId

    /**
     * Lazy, so findViewById runs on first access; it can find the placeholder only after
     * setContentView has run in onCreate.
     */
    private val placeHolderController: PlaceholderScreenAdapter by lazy {
        PlaceholderScreenAdapter(findViewById<PlaceHolderView>(R.id.placeHolderId))
    }

    override fun getPlaceHolder() = placeHolderController

    override fun getSwipeRefresh(): SwipeRefreshLayout {
        return binding.swipeRefresh
    }

    override fun renderState(state: PrideToViewModel) {
    }

    private fun setUpRefreshListener() {
        binding.swipeRefresh.setOnRefreshListener { presenter.requestRefresh() }
    }

    private fun setUpSwipeRefresh() {
        binding.swipeRefresh.setColors(R.color.refreshColor1, R.color.refreshColor2)
        binding.swipeRefresh.updateRefreshing(true)
    }

    private fun setUpToolbar() {
        ToolbarBuilder.from(this)
                .showHomeButton(true)
                .title(getString(R.string.favedTitle))
                .build()
    }

    private fun initViews() {
        setUpSwipeRefresh()
        setUpToolbar()
    }

    override fun getPresenters() = arrayOf(presenter)

    /**
     * Each call builds a new presenter through createPresenter rather than returning the presenter
     * field.
     */
    override fun providePresenter(): Presenter = createPresenter()


    override fun createPresenter(): BaseActivityPresenter<*, *, *> {
        return AppDependencies
                .instance
                .presenterFactory()
                .invoke(intent, PrideToActivityView::class)
    }

    override fun onCreate(
            savedInstanceState: Bundle?,
            persistentState: PersistableBundle?,
            viewRecreated: Boolean
    ) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        // The binding must be set before initViews, which reads binding.prideToSwr.
        binding = RefreshListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        setUpRefreshListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the result to the auth dialog, if one is shown
        supportFragmentManager.fragments
                .filterIsInstance<Fragment>()
                .filterIsInstance<AuthDialogView>()
                .firstOrNull()
                ?.onActivityResult(requestCode, resultCode, data)
    }

    override fun getScreenName() = "PrideToActivityView"
}
