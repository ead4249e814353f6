/*
 * Declares field injection for DeletePostDialogFragment, which calls it from onCreate.
 */
package app.deletepost

interface DeletePostInjector {
    fun inject(presenter: DeletePostDialogFragment)
}
