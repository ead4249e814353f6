package tabs

import app.nav2.MainTab
import app.routeparam.MainRouteParams

/**
 * Opens the main screen on the given tab.
 */
class TabParams(private val tab: MainTab) : MainRouteParams {
    override fun tab(): MainTab = tab
}
