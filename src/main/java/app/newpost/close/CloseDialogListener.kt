package app.newpost.close

/**
 * Lets the host receive the dialog instance once it is created.
 */
internal interface CloseDialogListener {
  fun onDialogCreated(fragment: CloseDialogFragment)
}
