package app.routeparam

import app.nav2.MainTab
import routing.QueryParams

/**
 * Opens the main screen on the feed and then the shared link.
 */
class MainRouteLinkParams(private val link: String) : MainRouteParams, QueryParams {
    override fun tab(): MainTab = MainTab.FEED

    override fun query(): String = link
}
