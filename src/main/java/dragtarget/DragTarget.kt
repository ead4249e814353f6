package dragtarget

/**
 * A view that dragged editor items can be dropped on.
 */
interface DragTarget
