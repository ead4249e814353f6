package app.di2

/**
 * Marks the component interface of an activity screen: the graph that injects the screen's
 * presenter into its view is the *Component class in this package that implements it.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class PresenterComponent
