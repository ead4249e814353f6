package playerevent

import `in`.AutoDownloadPolicy
import lifecycle.LifecycleStage
import marker.Marker
import stage.StageMarker

/**
 * Events of the video autoplay settings' event hub: the policy the user picked, the end of the
 * change (the page closes), and the screen's lifecycle.
 */
sealed class PlayerEvent : Marker {

    data class AutoPlaybackChanged(val policy: AutoDownloadPolicy) : PlayerEvent()

    object PlaybackEnded : PlayerEvent()

    data class Lifecycle(override val stage: LifecycleStage) : PlayerEvent(), StageMarker
}
