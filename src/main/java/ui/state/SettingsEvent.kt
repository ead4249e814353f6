/*
 * Lists the events handled by the push-notification settings flow: refresh and reload requests,
 * loading the settings list, item clicks, lifecycle stages, exit and completion signals.
 */
package ui.state

import app.notification2.PushNotificationSetting
import app.notification2.PushNotificationType
import lifecycle.LifecycleStage
import mvi.Loadable
import marker.Marker as UiEvent
import resource.Resource
import stage.StageMarker as LifecycleEvent

sealed class SettingsEvent : UiEvent {

    object Refresh : SettingsEvent()

    /**
     * type is a var required by Loadable and starts as Resource.Idle. isReload defaults to false.
     */
    data class LoadSettings(
        override var type: Resource<List<PushNotificationSetting>> = Resource.Idle(),
        val isReload: Boolean = false
    ) : SettingsEvent(), Loadable<List<PushNotificationSetting>>

    /**
     * Carries the PushNotificationType of the clicked setting row.
     */
    data class ItemClicked(val settingType: PushNotificationType) : SettingsEvent()

    /**
     * Passes the lifecycle stage through the LifecycleEvent interface.
     */
    data class Lifecycle(override val stage: LifecycleStage) : SettingsEvent(), LifecycleEvent
    object Exit : SettingsEvent()

    /** The push permission was read again (the state holds it). */
    object NotificationPermissionUpdatedEvent : SettingsEvent()

    /** The server took the changed settings. */
    object UpdateSettingsEvent : SettingsEvent()
    object Reload : SettingsEvent()
}
