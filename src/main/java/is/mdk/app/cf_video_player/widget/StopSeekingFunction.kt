/*
 * Forwards the integer progress of a callback to the presenter's stopSeeking.
 */
package `is`.mdk.app.cf_video_player.widget

internal class StopSeekingFunction(
    private val presenter: MdkPlayerWidgetPresenter,
) : (Int) -> Unit {
    override fun invoke(intValue: Int) {
        presenter.stopSeeking(intValue)
    }
}
