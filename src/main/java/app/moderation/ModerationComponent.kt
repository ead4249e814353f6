/*
 * The dialog passes itself to inject in onCreate to receive its presenter.
 */
package app.moderation

interface ModerationComponent {

  fun inject(dialog: ModerationDeleteContentDialog)

}
