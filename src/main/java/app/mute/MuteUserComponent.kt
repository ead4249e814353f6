/*
 * Injection contract the mute confirmation dialog calls from onCreate to get its dependencies.
 */
package app.mute

interface MuteUserComponent {
  fun inject(dialog: MuteUserConfirmDialogFragment)
}
