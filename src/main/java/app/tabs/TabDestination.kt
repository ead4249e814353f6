/*
 * Serializable destination that states which main tab it belongs to.
 */
package app.tabs

import app.nav2.MainTab
import java.io.Serializable

interface TabDestination : Serializable {
    val tabType: MainTab
}
