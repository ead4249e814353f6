/*
 * Holds shared load values that are reused as defaults, for example by MediaItemUi.
 */
package loadstate

import app.tokens.LoadFeature
import app.tokens.LoadHandler

object LoadStates {
    val loadFeature = LoadFeature()
    val emptyLoadState = EmptyLoadState()
    val loadHandler = LoadHandler()
}
