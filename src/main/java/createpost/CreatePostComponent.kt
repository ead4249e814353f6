/*
 * Injection contract through which the create-post error dialog gets its presenter field filled.
 */
package createpost

interface CreatePostComponent {

    fun inject(provide: CreatePostErrorDialog)
}
