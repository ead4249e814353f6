/*
 * Tab route to the notification main tab that carries a NotificationTabType value.
 */
package app.tabs

import app.feedtab.FeedTab as NotificationTabType
import app.nav2.MainTab

class NotificationTab(val notificationTabType: NotificationTabType) : TabRoute(MainTab.NOTIFICATION)
