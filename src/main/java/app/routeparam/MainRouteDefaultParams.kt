package app.routeparam

import app.nav2.MainTab

/**
 * Opens the main screen on the feed.
 */
class MainRouteDefaultParams : MainRouteParams {
    override fun tab(): MainTab = MainTab.FEED
}
