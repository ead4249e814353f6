package screen

/**
 * A screen that hosts another screen's fragment in its content.
 */
interface HostScreen
