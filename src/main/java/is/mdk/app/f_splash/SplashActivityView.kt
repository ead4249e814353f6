/*
 * Splash screen that inflates its layout and hands its logic to an injected SplashPresenter.
 * createPresenter asks the app's presenter factory for this screen's wiring, and getPresenters
 * exposes the injected presenter to the base activity. Activity results are passed on to an
 * AuthDialogView fragment if one is attached.
 */
package `is`.mdk.app.f_splash

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import app.auth.AuthDialogView
import component.PresenterComponentHost
import values.AppDependencies
import javax.inject.Inject
import ru.surfstudio.android.core.mvp.presenter.CorePresenter
import screen.BaseScreenActivity
import app.splash.SplashPresenter
import splashbinding.SplashBinding

class SplashActivityView : BaseScreenActivity(), PresenterComponentHost {

    @Inject
    lateinit var presenter: SplashPresenter

    private lateinit var binding: SplashBinding

    override fun createPresenter() = AppDependencies.presenterFactory()(intent, SplashActivityView::class)

    /**
     * presenter is lateinit, so it must have been injected before the base class calls this.
     */
    override fun getPresenters(): Array<CorePresenter<*>> {
        return arrayOf(presenter)
    }

    override fun getScreenName() = "SplashActivityView"

    /**
     * Only the first AuthDialogView found among the fragments receives the result. If there is
     * none, the safe cast yields null and the call is skipped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (supportFragmentManager.fragments.firstOrNull { it is AuthDialogView } as? AuthDialogView)?.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }


    //region =================== Lifecycle ===================

    override fun onCreate(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?,
        viewRecreated: Boolean,
    ) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        // The layout is inflated only after super.onCreate has run the base setup.
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    //endregion
}
