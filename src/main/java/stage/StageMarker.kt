package stage

import lifecycle.LifecycleStage

/**
 * An event that reports a stage of the screen's life.
 */
interface StageMarker {
    val stage: LifecycleStage
}
