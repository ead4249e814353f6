/*
 * Injection entry point that supplies the delete profile dialog's dependencies.
 */
package profile.delete

interface  DeleteProfileComponent{
    fun inject(fragment: DeleteProfileConfirmDialogFragment)
}
