/*
 * Holds one deletion cause: an optional id plus a title and body that default to empty text.
 */
package deletion

data class DeletionCause(
        val id : Long? = null,
        val title: String = "",
        val body : String = ""
        ) {
}
