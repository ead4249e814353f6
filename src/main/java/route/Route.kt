package route

/**
 * Marker for the description of a screen to open, together with its arguments.
 */
interface Route
