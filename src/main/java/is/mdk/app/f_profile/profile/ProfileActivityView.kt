/*
 * Profile host activity with a FAB layout whose closing is routed through ProfilePresenter.
 * finish() only notifies the presenter, and finishInternal is the path that actually ends the
 * activity. Activity results are also passed on to an attached auth dialog fragment.
 */
package `is`.mdk.app.f_profile.profile

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import app.auth.AuthDialogView
import base.BasePresenterActivity
import app.ui.binding4.FabBinding
import values.AppDependencies
import presenter.BaseActivityPresenter
import app.profile3.ProfilePresenter
import res.EditProfileIds
import screen.HostScreen

class ProfileActivityView : BasePresenterActivity(),
    HostScreen {
    lateinit var presenter: ProfilePresenter

    private lateinit var binding: FabBinding

    override fun getScreenName(): String {
        return "ProfileActivityView"
    }

    override fun getRoute(): BaseActivityPresenter<*, *, *> {
        return AppDependencies.presenterFactory()
            .invoke(intent, ProfileActivityView::class) as BaseActivityPresenter<*, *, *>
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?,
        viewRecreated: Boolean,
    ) {
        // The base onCreate runs before the binding is inflated, so base setup happens before the
        // content view exists.
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        binding = FabBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getPresenters(): Array<ProfilePresenter> {
        return arrayOf(
            this.presenter,
        )
    }

    // Closing goes through the presenter; finishInternal() finishes the activity itself.
    override fun finish() {
        presenter.onProfileClick()
    }

    /**
     * Calls the base finish directly, bypassing the override above; calling finish() here would
     * only notify the presenter again.
     */
    fun finishInternal() {
        super.finish()
    }

    override fun getTitleResId(): Int {
        return EditProfileIds.title
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the first attached AuthDialogView, if any.
        supportFragmentManager.fragments.find { it is AuthDialogView }?.let {
            (it as AuthDialogView).onActivityResult(requestCode, resultCode, data)
        }
    }
}
