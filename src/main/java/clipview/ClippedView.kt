package clipview

/** A view that clips its own outline, so a drag shadow of it needs no rounded mask. */
interface ClippedView
