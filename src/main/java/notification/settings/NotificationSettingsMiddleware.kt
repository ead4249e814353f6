/*
 * Turns screen lifecycle and user events into side effects and follow-up events for the
 * notification settings screen. On create and on reload, it fetches push settings from the
 * interactor, writes the UI list into the shared state, and emits the raw list as a LoadSettings
 * load event. On resume, it samples the checker into permissionGranted and emits
 * NotificationPermissionUpdatedEvent. Item clicks save the list held in notificationsSubject, and
 * Refresh tracks analytics before opening system settings. All branches are merged, so each
 * trigger runs independently.
 */
package notification.settings

import analytics2.AnalyticsTracker
import analyticsevents.PushAllowEvent
import analyticsevents.PushSource
import app.media.ConnectivityChecker
import app.notifications3.NotificationsInteractor
import app.middleware.ScreenMiddleware
import app.middleware.ScreenMiddlewareDependency
import navigation.ActivityNavigator
import app.nav.SettingsRedirectRoute as SystemNotificationSettingsScreen
import io.reactivex.Observable
import push.mapToUiList
import ui.state.SettingsEvent
import ui.state.SettingsEvent.NotificationPermissionUpdatedEvent
import ui.state.SettingsEvent.UpdateSettingsEvent

class NotificationSettingsMiddleware(
    screenMiddlewareDependency: ScreenMiddlewareDependency,
    private val activityNavigator: ActivityNavigator,
    private val analyticsService: AnalyticsTracker,
    private val notificationInteractor: NotificationsInteractor,
    private val stateHolder: NotificationSettingsState,
    private val notificationPermissionChecker: ConnectivityChecker
) : ScreenMiddleware<SettingsEvent>(screenMiddlewareDependency) {

    override fun processEvents(eventStream: Observable<SettingsEvent>) = transform(eventStream) {

        val settingsLoadEvent = onCreate().loadSettingsOnEvent { observeNotifications() }

        val permissionEvents = onResume().loadSettingsOnEvent { observePermissionChanges() }

        // Only LoadSettings events whose isReload is true start another fetch; all other
        // LoadSettings events are ignored by this branch.
        val settingsChangeEvent = filteredEvents(SettingsEvent.LoadSettings::class) { it.isReload }
            .loadSettingsOnEvent { observeNotifications() }

        // The saved list is whatever notificationsSubject holds when the click is handled here.
        val itemClickedEvent =
            eventOfType<SettingsEvent.ItemClicked>().loadSettingsOnEvent { observeSettings() }

        val refreshEvent =
            eventOfType<SettingsEvent.Refresh>().react { openSystemNotificationSettings() }

        mergeAny(settingsLoadEvent, permissionEvents, settingsChangeEvent, itemClickedEvent, refreshEvent)
    }

    private fun observePermissionChanges(): Observable<out SettingsEvent> {
        // The checker is read synchronously on every resume, so permissionGranted is refreshed
        // each time the screen returns.
        stateHolder.permissionGranted.accept(notificationPermissionChecker.isConnected())
        return Observable.just(NotificationPermissionUpdatedEvent)
    }

    private fun observeNotifications(): Observable<out SettingsEvent> {
        val updates = notificationInteractor
            .getPushNotificationSettings()
            .toObservable()
            .map { it.toMutableList() }
            .doOnNext { stateHolder.notifications.accept(it.mapToUiList()) }

        return updates.applySchedulers().handleErrors().asLoadEvent(SettingsEvent.LoadSettings())
    }

    private fun observeSettings(): Observable<out SettingsEvent> {
        // If nothing has been loaded yet, there is nothing to save, so the click yields no event.
        val pushNotificationSettings = stateHolder.notificationsSubject.value
            ?: return skip()

        val updates = notificationInteractor
            .updatePushNotificationSettings(pushNotificationSettings)
            .toObservable()
            .map { UpdateSettingsEvent }

        return updates.applySchedulers().handleErrors()
    }

    private fun openSystemNotificationSettings() {
        analyticsService.track(PushAllowEvent(true, PushSource.SETTINGS))
        activityNavigator.open(SystemNotificationSettingsScreen())
    }
}
