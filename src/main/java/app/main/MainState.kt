/*
 * Mutable screen state for MainPresenter: current tab, latest active events, pending query and
 * callback, with counters read from activeEvents.
 */
package app.main

import app.feedtab.FeedTab
import app.nav2.MainTab
import state.BaseState
import domain.notification.ActiveEvents

class MainState(
    tabType: MainTab,
    activeEvents: ActiveEvents = ActiveEvents(),
) : BaseState() {

    var tab: MainTab = tabType
    var activeEvents: ActiveEvents = activeEvents
    var searchQuery: String? = null
    var callback: FeedTab? = null

    private val activeEventCount get() = activeEvents.newFriendsCount

    val eventCount get() = activeEvents.followingNotificationsCount
    val eventTotal get() = activeEvents.notificationsCount

    /**
     * Example: stored newFriendsCount 2 and argument 2 give false.
     */
    fun differsFromActive(activeEventCount: Int) = this.activeEventCount != activeEventCount
}
