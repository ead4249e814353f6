/*
 * Adds to Toggleable a LoadState that each implementing class exposes.
 */
package app.state3

import app.loadstate.LoadState
import app.toggle.Toggleable

interface ToggleState : Toggleable {

    val state: LoadState
}
