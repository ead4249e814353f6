package app.newpost.close

/**
 * Actions the close dialog triggers; createPost defaults to a non-draft post.
 */
internal interface ClosePresenter {
  fun createPost(isDraft: Boolean = false)
  fun delete()
  fun closeWithoutSaving()
}
