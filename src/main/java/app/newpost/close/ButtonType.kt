/*
 * Lists the close-dialog actions, each paired with a title id from TitleType.
 */
package app.newpost.close

import app.resources.TitleType

enum class ButtonType(val stringResId: Int) {
  CLOSE_WITHOUT_SAVE(TitleType.closeWithoutSave),
  SAVE_TO_DRAFT(TitleType.saveToDraft),
  SAVE_POST(TitleType.savePost),
  DELETE_POST(TitleType.deletePost),
  DELETE_DRAFT(TitleType.deleteDraft)
}
