package dragtarget

/**
 * A view that dragged editor items can be dropped on.
 */
interface DragTarget {
    /** The id of the item the view shows: a drop is placed before or after it. */
    val dragItemId: Long
}
