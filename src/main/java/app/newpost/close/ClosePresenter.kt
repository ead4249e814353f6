/*
 * Receives the close-dialog choices; the fragment passes true to save only for drafts.
 */
package app.newpost.close

interface ClosePresenter {
  fun save(isDraft: Boolean = false)
  fun delete()
  fun closeWithoutSaving()
}
