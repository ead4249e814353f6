/*
 * Lets a host receive the dialog fragment as soon as onCreate runs.
 */
package app.newpost.close

interface CloseDialogListener {
  fun onDialogCreated(fragment: CloseDialogFragment)
}
