/*
 * Describes navigation to the main screen. The params are stored as an Intent extra, and the
 * target activity class is resolved at runtime through the app's route registry. The Intent-taking
 * constructor reads the params back.
 */
package app.navigation4

import android.app.Activity
import android.content.Context
import android.content.Intent
import values.AppDependencies
import app.feedtab.FeedTab
import routing.BaseRoute
import app.routeparam.MainRouteDefaultParams
import app.routeparam.MainRouteLinkParams
import app.routeparam.MainRouteParams
import app.routeparam.MainRouteTabParams

class MainRoute(
    val params: MainRouteParams = MainRouteDefaultParams()
) : BaseRoute() {

    override fun createIntent(context: Context): Intent = Intent(context, activityClass()).putExtra(EXTRA_FIRST, params)

    private fun activityClass() = AppDependencies.activityRoutes()
        .resolve(MainRoute::class) as Class<out Activity>

    /**
     * Throws if the extra is missing or is not a MainRouteParams.
     */
    constructor(intent: Intent) : this(
        params = intent.getSerializableExtra(EXTRA_FIRST) as MainRouteParams
    )

    companion object {
        private const val EXTRA_FIRST = "EXTRA_FIRST"

        // With no argument, the route opens on the MY feed tab.
        fun fromTab(notificationTabType: FeedTab = FeedTab.MY): MainRoute = MainRoute(MainRouteTabParams(notificationTabType))

        fun fromLink(link: String): MainRoute = MainRoute(MainRouteLinkParams(link))

        fun createDefault(): MainRoute = MainRoute()
    }
}
