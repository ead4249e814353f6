/*
 * Contract for the action run when the user confirms muting.
 */
package app.mute

interface MuteUserPresenter {

  fun confirm()

}
