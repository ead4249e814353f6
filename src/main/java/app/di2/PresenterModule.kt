package app.di2

/**
 * Marks the module that hands an activity screen's route to the screen's component.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class PresenterModule
