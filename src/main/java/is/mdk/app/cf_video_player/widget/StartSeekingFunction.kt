/*
 * Forwards a parameterless callback to the presenter's startSeeking method.
 */
package `is`.mdk.app.cf_video_player.widget

internal class StartSeekingFunction(
    private val presenter: MdkPlayerWidgetPresenter,
) : () -> Unit {
    override fun invoke() {
        presenter.startSeeking()
    }
}
