package navigation

import routing.IntentFactory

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
}
