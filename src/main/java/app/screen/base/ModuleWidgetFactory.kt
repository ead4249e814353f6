package app.screen.base

import android.content.Context
import android.content.ContextWrapper
import app.core2.AppComponent as ActivityComponent
import app.di.presenter.PresenterComponentBase
import configurator.WidgetConfigurator
import presenter.ViewPresenter
import screen.BaseScreenActivity

/**
 * Configurator of a widget whose component is built on the host activity's component, with a
 * widget screen module on the widget's own persistent scope.
 */
abstract class ModuleWidgetFactory : WidgetConfigurator<ActivityComponent, PresenterComponentBase>() {

    abstract fun createWidget(
            activityComponent: ActivityComponent,
            widgetScreenModule: PresenterComponentBase
    ): ViewPresenter<*>

    fun widgetScreenModule(): PresenterComponentBase {
        return PresenterComponentBase().apply {
            setPersistentScope(target.persistentScope)
            setActivityViewPersistentScope(hostActivity().persistentScope)
        }
    }

    override fun createWidgetComponent(parentComponent: ActivityComponent, widgetScreenModule: PresenterComponentBase): ViewPresenter<*> =
            createWidget(parentComponent, widgetScreenModule)

    override fun getWidgetScreenModule(): PresenterComponentBase = widgetScreenModule()

    override fun getParentComponent(): ActivityComponent {
        // Takes the parent component from the hosting activity; the cast fails if the widget is
        // not shown in a BaseScreenActivity.
        return hostActivity().persistentScope.configurator.target as ActivityComponent
    }

    private fun hostActivity(): BaseScreenActivity {
        var context: Context = target.context
        while (context !is BaseScreenActivity && context is ContextWrapper) {
            context = context.baseContext
        }
        return context as BaseScreenActivity
    }
}
