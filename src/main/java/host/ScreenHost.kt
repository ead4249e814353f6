package host

/**
 * A screen that hosts another screen's fragment in a container of its layout.
 */
interface ScreenHost {
    fun getLayoutId(): Int
}
