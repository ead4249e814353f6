package app.screen.base

import android.os.Bundle
import app.core2.AppComponent as ActivityComponent
import app.di.FragmentScreenModule
import androidx.fragment.app.Fragment
import presenter.BaseFragmentPresenter
import screen.BaseScreenActivity

abstract class BaseScreenRouter(
        args: Bundle
) : BaseFragmentPresenter<ActivityComponent, FragmentScreenModule>(args) {
    override fun getModel(): FragmentScreenModule {
        return FragmentScreenModule().apply { setPersistentScope(persistentScope) }
    }

    override fun getView(): ActivityComponent {
        // Takes the parent component from the hosting activity; the cast fails if the activity is
        // not a BaseScreenActivity.
        return ((getComponent().host.get() as Fragment).requireActivity() as BaseScreenActivity).persistentScope.configurator.target as ActivityComponent
    }
}
