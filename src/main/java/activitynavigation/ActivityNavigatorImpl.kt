package activitynavigation

import activity.ActivityProvider
import navigation.ActivityNavigator
import routing.IntentFactory
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager

/**
 * Starts the queued routes from the activity that currently shows the screen.
 */
class ActivityNavigatorImpl(
    private val activityProvider: ActivityProvider,
    private val eventDelegateManager: ScreenEventDelegateManager,
) : ActivityNavigator {

    private val pending = mutableListOf<IntentFactory>()

    override fun navigateTo(route: IntentFactory) {
        pending.add(route)
    }

    override fun open(route: IntentFactory) {
        val activity = activityProvider.get()
        activity.startActivity(route.createIntent(activity), route.getBundle())
    }

    override fun finish() {
        activityProvider.get().finish()
    }

    override fun commit() {
        val activity = activityProvider.get()
        val routes = pending.toList()
        pending.clear()
        routes.forEach { activity.startActivity(it.createIntent(activity), it.getBundle()) }
    }
}
