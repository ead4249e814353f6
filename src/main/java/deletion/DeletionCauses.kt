/*
 * Wraps a list of DeletionCause values in a single data object.
 */
package deletion

data class DeletionCauses(val items: List<DeletionCause>) {
}
