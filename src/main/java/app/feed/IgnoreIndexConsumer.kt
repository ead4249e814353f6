/*
 * Index consumer that accepts an integer and ignores it entirely.
 */
package app.feed

internal object IgnoreIndexConsumer : (Int) -> Unit {
    override fun invoke(index: Int): Unit = Unit
}
