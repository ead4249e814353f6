package app.dragdrop

import dragtarget.DragTarget

/**
 * A drag target for item borders, with no members of its own.
 */
interface BorderDragTarget : DragTarget
