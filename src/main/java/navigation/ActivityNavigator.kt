package navigation

import app.navresult.RouteResult
import io.reactivex.Observable
import route.IntentRoute
import routing.IntentFactory
import java.io.Serializable

/**
 * Opens activities of routes: navigateTo queues a route and commit starts the queued ones in
 * order.
 */
interface ActivityNavigator {

    fun navigateTo(route: IntentFactory)

    fun commit()

    /**
     * Starts the route's activity at once.
     */
    fun open(route: IntentFactory)

    /**
     * Starts the route's activity at once, like [open].
     */
    fun navigate(route: IntentFactory) = open(route)

    /**
     * Finishes the activity that currently shows the screen.
     */
    fun finish()

    /**
     * Finishes the app's activities under and including the current one, so the next screen
     * opened is the only one left.
     */
    fun clearBackStack()

    /**
     * Starts the route's activity for a result; the result comes through [observeRoute].
     */
    fun navigateForResult(route: IntentRoute<*>)

    /**
     * Closes the current screen, opened through [route], handing [result] back to the screen that
     * opened it.
     */
    fun navigate(route: IntentRoute<*>, result: Serializable?)

    /**
     * Emits the results of the route's activity that reach the current screen.
     */
    fun <T : Serializable> observeRoute(route: IntentRoute<T>): Observable<RouteResult<T>>

    /**
     * Starts the route's activity at once, like [open].
     */
    fun start(route: IntentFactory) = open(route)

    /**
     * Finishes the current screen, handing [result] back to the screen that opened [route] for a
     * result.
     */
    fun <T : Serializable> finishWithResult(route: IntentRoute<T>, result: T?)

    /** Recreates the current screen (after a change of theme). */
    fun recreateActivity()
}
