package lifecycle

/**
 * Stage of a screen's life that its event hub reports as an event.
 */
enum class LifecycleStage {
    CREATED,
    RESUMED
}
