package app.routeparam

import app.nav2.MainTab
import java.io.Serializable

/**
 * Params of MainRoute; they travel in the intent as a Serializable extra and name the tab to open.
 */
interface MainRouteParams : Serializable {
    fun tab(): MainTab
}
