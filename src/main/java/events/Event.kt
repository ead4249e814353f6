/*
 * Defines a closed hierarchy of marker events: results returned from screens, requests to open
 * screens, item clicks, user updates and lifecycle changes. Because every branch is sealed, a
 * `when` over Event can cover each case without an else branch. Each open-screen event carries the
 * route its target screen needs.
 */
package events

import app.country.Country
import app.nav.ActivityRoute
import app.nav.DefaultActivityRoute
import app.nav.EmptyActivityRoute
import app.nav.SettingsNotificationRoute
import app.nav.VideoPlayerRoute
import `is`.mdk.app.domain.user.User
import route.IntentRoute as ValueKey
import java.io.Serializable
import lifecycle.LifecycleStage
import settings.SettingsItemType
import marker.Marker
import stage.StageMarker

sealed class Event : Marker {
    sealed class ResultFromScreenReturnedEvent<T>(val data: T) : Event() {

        /**
         * Its data is always null, and its protected constructor limits who can create it.
         */
        class BooleanValueEvent protected constructor() : ResultFromScreenReturnedEvent<Boolean?>(data = null)
        class CountryValueEvent(country: Country) : ResultFromScreenReturnedEvent<Country>(data = country)
    }

    sealed class OpenScreenEvent : Event() {
        data class OpenNotificationSettingsEvent(
            val route: SettingsNotificationRoute
        ) : OpenScreenEvent()

        data class OpenVideoPlayerSettingsEvent(
            val route: VideoPlayerRoute
        ) : OpenScreenEvent()

        data class OpenAppearanceSettingsEvent(
            val route: DefaultActivityRoute
        ) : OpenScreenEvent()

        data class OpenBanListsSettingsEvent(
            val route: EmptyActivityRoute
        ) : OpenScreenEvent()

        sealed class ScreenRouteEvent<T : Serializable>(val payload: ValueKey<T>) : OpenScreenEvent() {
            /**
             * The given route becomes the payload, typed by Country.
             */
            class OpenEditProfileEvent(route: ActivityRoute) :
                ScreenRouteEvent<Country>(route)
        }

        /**
         * BareEvent and OtherBareEvent are singletons that carry no data.
         */
        object BareEvent : OpenScreenEvent()

        object OtherBareEvent : OpenScreenEvent()
    }

    data class ItemClickedEvent(val payload: SettingsItemType) : Event()

    data class UpdateUserEvent(val user: User) : Event()

    /**
     * The stage is a var that overrides StageMarker's member, so it can change after creation, and
     * as a data class property it also changes equality and hashCode.
     */
    data class LifecycleEvent(override var stage: LifecycleStage) : Event(), StageMarker

}
