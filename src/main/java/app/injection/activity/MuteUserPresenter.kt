/*
 * Receives the user's confirmation from the mute dialog's positive button.
 */
package app.injection.activity

interface MuteUserPresenter {
    fun confirmMute()
}
