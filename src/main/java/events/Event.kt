package events

import app.country.Country
import app.nav.ActivityRoute
import app.nav.DefaultActivityRoute
import app.nav.EmptyActivityRoute
import app.nav.PlainActivityRoute
import app.nav.VideoPlayerRoute
import `is`.mdk.app.domain.user.User
import navigation.ValueKey
import java.io.Serializable
import lifecycle.LifecycleStage
import settings.SettingsItemType
import marker.Marker
import stage.StageMarker

/**
 * Events are sealed, so a when over them must cover every subtype listed here.
 */
sealed class Event : Marker {
    sealed class ValueEvent<T>(val value: T) : Event() {

        /**
         * The constructor is protected, so this event can only be created from inside the class;
         * its value is always null.
         */
        class BooleanValueEvent protected constructor() : ValueEvent<Boolean?>(value = null)
        class CountryValueEvent(country: Country) : ValueEvent<Country>(value = country)
    }

    sealed class NavigationEvent : Event() {
        data class OpenNotificationSettingsScreenEvent(
            val route: PlainActivityRoute
        ) : NavigationEvent()

        data class OpenVideoPlayerSettingsScreenEvent(
            val route: VideoPlayerRoute
        ) : NavigationEvent()

        data class OpenAppearanceSettingsScreenEvent(
            val route: DefaultActivityRoute
        ) : NavigationEvent()

        data class OpenBanListsSettingsScreenEvent(
            val route: EmptyActivityRoute
        ) : NavigationEvent()

        /**
         * The payload key fixes the type of the result the opened screen returns, here a Country.
         */
        sealed class ScreenRouteEvent<T : Serializable>(val payload: ValueKey<T>) : NavigationEvent() {
            class CountryScreenRouteEvent(route: ActivityRoute) :
                ScreenRouteEvent<Country>(route)
        }

        object BareEvent : NavigationEvent()

        object OtherBareEvent : NavigationEvent()
    }

    data class ItemClicked(val type: SettingsItemType) : Event()

    data class UpdateUserEvent(val newUser: User) : Event()

    /**
     * The stage is a var, so the same event can be updated to a later lifecycle stage.
     */
    data class Lifecycle(override var stage: LifecycleStage) : Event(), StageMarker

}
