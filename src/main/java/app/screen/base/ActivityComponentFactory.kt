/*
 * getParentComponent returns the application component held in AppComponentHolder.
 * createActivityComponent builds the generated activity component on top of whichever parent
 * component it receives.
 */
package app.screen.base

import app.core.AppComponentHolder
import app.core2.AppComponent as ActivityComponent
import app.core2.DaggerActivityComponent
import base.Presenter

class ActivityComponentFactory:Presenter<ActivityComponent,app.core.AppComponent>() {

    override fun createActivityComponent(compParent: app.core.AppComponent): ActivityComponent {
        return DaggerActivityComponent.builder()
                .appComponent(compParent)
                .build()
    }

    override fun getParentComponent(): app.core.AppComponent {
        return AppComponentHolder.appComponent
    }

}
