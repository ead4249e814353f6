package values

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.navigation3.NavigationRegistry
import app.navigation3.ScreenRouter
import app.screen.base.ActivityRouteBase
import app.screen.base.BaseScreenRouter
import configurator.WidgetConfigurator
import kotlin.reflect.KClass

/**
 * Entry point of the views and routes into the screen registries: a view gets the configurator
 * of its screen, a route gets the activity that shows it.
 */
object AppDependencies {

    val instance: AppDependencies = this

    /**
     * Builds the configurator of a view's screen from the view's launch arguments.
     */
    class PresenterFactory internal constructor() {

        operator fun invoke(intent: Intent, view: KClass<*>): ActivityRouteBase =
            ScreenRouter.intentFactories.getValue(view).invoke(intent)

        operator fun invoke(args: Bundle, view: KClass<*>): BaseScreenRouter =
            ScreenRouter.bundleServiceFactories.getValue(view).invoke(args)
    }

    /**
     * Builds the configurator of a widget from the widget's view class.
     */
    class WidgetScreenFactory internal constructor() {

        operator fun invoke(view: KClass<*>): WidgetConfigurator<*, *> =
            ScreenRouter.widgetFactories.getValue(view).invoke()
    }

    /**
     * Resolves a route class to the activity class that shows it.
     */
    class ActivityRoutes internal constructor() {

        fun resolve(route: KClass<*>): Class<out Activity> = NavigationRegistry.activityViews.getValue(route)
    }

    /**
     * Resolves a dialog route class to the dialog fragment that shows it.
     */
    class FragmentRoutes internal constructor() {

        fun resolve(route: KClass<*>): Class<out DialogFragment> = NavigationRegistry.dialogViews.getValue(route)
    }

    private val presenterFactory = PresenterFactory()

    private val activityRoutes = ActivityRoutes()

    fun presenterFactory(): PresenterFactory = presenterFactory

    private val widgetScreenFactory = WidgetScreenFactory()

    fun widgetScreenFactory(): WidgetScreenFactory = widgetScreenFactory

    fun widgetPresenterFactory(view: KClass<*>): WidgetConfigurator<*, *> = widgetScreenFactory(view)

    /** The configurator of a tag widget (ScreenRouter.tagWidgetFactories) from its view class. */
    fun tagWidgetFactory(view: KClass<*>): WidgetConfigurator<*, *> = ScreenRouter.tagWidgetFactories.getValue(view).invoke()

    fun activityRoutes(): ActivityRoutes = activityRoutes

    /** The same resolver under the name some routes call it by. */
    fun activityClasses(): ActivityRoutes = activityRoutes

    private val fragmentRoutes = FragmentRoutes()

    fun fragmentRoutes(): FragmentRoutes = fragmentRoutes

    /** The presenter factory under the name the board-administration screen calls it by. */
    fun getPresenterFactory(): PresenterFactory = presenterFactory

    /** The dialog resolver as a function, under the name the board-coin sheet's route calls it by. */
    fun getFragmentFactory(): (KClass<*>) -> Class<out DialogFragment> = fragmentRoutes::resolve

    /** The object itself, under the name the posting-restrictions screen reads it by. */
    val appDependency: AppDependencies get() = this

    /** The presenter factory under the names the board-administration fragments call it by. */
    fun getConfiguratorFactory(): PresenterFactory = presenterFactory
    fun provideFactory(): PresenterFactory = presenterFactory

    /** The configurator of a view's screen, under the name the settings screens call it by. */
    fun activityPresenterFactory(intent: Intent, view: KClass<*>): ActivityRouteBase = presenterFactory(intent, view)

    /** The presenter factory under the name the video settings screen calls it by. */
    fun configuratorFactory(): PresenterFactory = presenterFactory
}
