package appearance.event

import app.theme.ThemeMode
import lifecycle.LifecycleStage
import marker.Marker
import stage.StageMarker

/**
 * Events of the appearance settings' event hub: the theme the user picked, the order to apply it,
 * and the screen's lifecycle.
 */
sealed class AppearanceEvent : Marker {

    data class SelectAppearance(val appearance: ThemeMode) : AppearanceEvent()

    object ApplyAppearance : AppearanceEvent()

    data class LifecycleEvent(override val stage: LifecycleStage) : AppearanceEvent(), StageMarker
}
