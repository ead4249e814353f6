package app.screen.base

import android.os.Bundle
import app.core2.ActivityComponent
import app.di.FragmentScreenModule
import coreui.CoreFragment
import presenter.BaseFragmentPresenter
import ru.surfstudio.android.core.ui.activity.CoreActivityInterface

abstract class BaseScreenRouter(
        args: Bundle
) : BaseFragmentPresenter<ActivityComponent, FragmentScreenModule>(args) {
    override fun getModel(): FragmentScreenModule {
        return FragmentScreenModule().apply { setPersistentScope(persistentScope) }
    }

    override fun e(): ActivityComponent {
        // Takes the parent component from the hosting activity; the casts fail if the fragment is
        // not a CoreFragment in a CoreActivityInterface activity.
        return ((fragment as CoreFragment).F() as CoreActivityInterface).b().c().c() as ActivityComponent
    }
}
