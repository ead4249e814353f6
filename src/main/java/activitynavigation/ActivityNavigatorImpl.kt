/*
 * Drives screen navigation through whichever activity activityProvider returns at the moment of
 * each call, so calls made after a recreation reach the new activity. Routes given to navigateTo
 * wait in a queue until commit starts them, while the other methods act at once. A screen opened
 * with navigateForResult answers through observeRoute, which listens to the screen's activity
 * results only while subscribed.
 */
package activitynavigation

import activity.ActivityProvider
import android.app.Activity
import app.navresult.RouteResult
import io.reactivex.Observable
import navigation.ActivityNavigator
import route.IntentRoute
import ru.surfstudio.android.core.ui.event.result.ActivityResultDelegate
import java.io.Serializable
import routing.IntentFactory
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager

/**
 * Starts the queued routes from the activity that currently shows the screen.
 */
class ActivityNavigatorImpl(
    private val activityProvider: ActivityProvider,
    private val eventDelegateManager: ScreenEventDelegateManager,
) : ActivityNavigator {

    /**
     * Routes queued by navigateTo, in call order, until the next commit.
     */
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

    override fun clearBackStack() {
        // finishAffinity ends this activity together with the activities below it in the task that
        // share its affinity.
        activityProvider.get().finishAffinity()
    }

    override fun commit() {
        val activity = activityProvider.get()
        // The queue is copied and emptied before any route starts, so each route is started by one
        // commit at most, and a route queued while these start waits for the next commit.
        val routes = pending.toList()
        pending.clear()
        routes.forEach { activity.startActivity(it.createIntent(activity), it.getBundle()) }
    }

    override fun navigateForResult(route: IntentRoute<*>) {
        val activity = activityProvider.get()
        activity.startActivityForResult(route.createIntent(activity), route.getRequestCode(), route.getBundle())
    }

    override fun navigate(route: IntentRoute<*>, result: Serializable?) {
        val activity = activityProvider.get()
        // The result goes under EXTRA_RESULT with RESULT_OK before finish, so the calling screen
        // receives it; a null result still sends RESULT_OK.
        activity.setResult(Activity.RESULT_OK, android.content.Intent().putExtra(IntentRoute.EXTRA_RESULT, result))
        activity.finish()
    }

    /**
     * Listens to the screen's activity results while subscribed; a result with the route's request
     * code is emitted, RESULT_OK counting as success.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Serializable> observeRoute(route: IntentRoute<T>): Observable<RouteResult<T>> =
        Observable.create { emitter ->
            val delegate = object : ActivityResultDelegate {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?): Boolean {
                    // Returning false leaves a result with another request code to the other
                    // delegates.
                    if (requestCode != route.getRequestCode()) return false
                    // A missing intent or extra gives a null result, and a cancelled screen yields
                    // success false.
                    val result = data?.getSerializableExtra(IntentRoute.EXTRA_RESULT) as T?
                    emitter.onNext(RouteResult(resultCode == Activity.RESULT_OK, result))
                    return true
                }
            }
            // The delegate is registered per subscriber and removed on dispose; the stream never
            // completes and emits once per matching result.
            eventDelegateManager.register(delegate)
            emitter.setCancellable { eventDelegateManager.unregister(delegate) }
        }

    /**
     * Same as navigate: sets RESULT_OK with the result and finishes the current activity.
     */
    override fun <T : Serializable> finishWithResult(route: IntentRoute<T>, result: T?) = navigate(route, result)

    override fun recreateActivity() = activityProvider.get().recreate()
}
