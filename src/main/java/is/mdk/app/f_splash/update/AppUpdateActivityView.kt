/*
 * Screen that shows an app update prompt. Its title comes from AppUpdateState through render, and
 * its button lets the user skip the update. The presenter is injected and exposed through
 * getPresenters, and the click listener is attached in onCreate after the binding is inflated.
 */
package `is`.mdk.app.f_splash.update

import android.os.Bundle
import android.os.PersistableBundle
import app.update2.AppUpdatePresenter
import appupdate.AppUpdateState
import values.AppDependencies
import javax.inject.Inject
import screen.BaseScreenActivity2
import splashbinding.AppUpdateBinding

class AppUpdateActivityView : BaseScreenActivity2<AppUpdateState>() {

    @Inject
    lateinit var presenter: AppUpdatePresenter

    private lateinit var binding: AppUpdateBinding

    private fun setupClickListener() {
        // A tap on the button only reports the skip to the presenter. What happens next is up to
        // the presenter.
        binding.button.setOnClickListener { presenter.onSkipUpdate() }
    }

    override fun createPresenter() = AppDependencies.presenterFactory()(intent, AppUpdateActivityView::class)

    override fun getPresenters(): Array<AppUpdatePresenter> = arrayOf(presenter)

    override fun getScreenName() = "AppUpdateActivityView"

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        binding = AppUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupClickListener()
    }

    override fun render(sm: AppUpdateState) {
        // An empty title leaves the current text in place, for example the layout's default text.
        if (sm.title.isNotEmpty()) {
            binding.titleView.text = sm.title
        }
    }
}
