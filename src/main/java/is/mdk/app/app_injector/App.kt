package `is`.mdk.app.app_injector

import activity.ActiveActivityHolder
import app.core.AppComponentHolder
import app.core.BaseApplication
import app.core.ThemeLifecycleCallbacks
import app.injection.notification.NotificationIntentHandler
import app.notification.NotificationReceiver

/**
 * The application: builds the app component and keeps track of the foreground activity.
 */
class App : BaseApplication() {

    /** Read by AppModule as the graph's ActiveActivityHolder. */
    val activityTracker = ActiveActivityHolder()

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(activityTracker)
        registerActivityLifecycleCallbacks(ThemeLifecycleCallbacks(this))
        AppComponentHolder.init(this)
        // Taps on pushes reach the app through NotificationReceiver, which opens the push's screen.
        NotificationReceiver.eventHandler = NotificationIntentHandler(AppComponentHolder.appComponent.dialogs)
    }
}
