package screen

/**
 * Activity screen that renders a screen model of type M.
 */
abstract class BaseScreenActivity2<M> : BaseScreenActivity() {

    abstract fun render(screenModel: M)
}
