/*
 * Base for activity presenters that build their own Dagger graph. The parent is the application
 * component from AppComponentHolder. Both the ActivityModule and the ScreenModule are given the
 * same persistentScope from the base class.
 */
package app.screen.base

import android.content.Intent
import app.core.AppComponent
import app.core.AppComponentHolder
import app.core2.AppComponent as ActivityComponent
import app.core2.ActivityModule
import app.core2.DaggerActivityComponent
import app.di.ScreenModule
import presenter.BaseActivityPresenter

abstract class ActivityRouteBase(intent: Intent) :
        BaseActivityPresenter<AppComponent, ActivityComponent, ScreenModule>(intent) {

    override fun createActivityComponent(parentComponent: AppComponent): ActivityComponent {
        return DaggerActivityComponent.builder()
                .appComponent(parentComponent)
                .activityModule(ActivityModule().apply {
                    // The module gets the scope before build, so the component is created with it
                    // already set.
                    setPersistentScope(persistentScope)
                })
                .build()
    }

    override fun getModel(): ScreenModule {
        return ScreenModule().apply { setActivityViewPersistentScope(persistentScope) }
    }

    override fun getParentComponent(): AppComponent {
        return AppComponentHolder.appComponent
    }
}
