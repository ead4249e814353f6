/*
 * Marker ScreenTarget with no members; ScreenRouter's intents target this class.
 */
package navigation

import screen.ScreenTarget

class ScreenKey : ScreenTarget
