package baseview

/**
 * Base of the screens on an event hub that name their screen [getTag].
 */
abstract class BaseActivity : base.BaseActivity() {

    abstract fun getTag(): String

    override val name: String get() = getTag()
}
