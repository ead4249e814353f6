/*
 * Serializable pair of integer x and y values, both defaulting to 0.
 */
package app.post

import java.io.Serializable

data class Coordinates(
        val x: Int = 0,
        val y: Int = 0
) : Serializable {

    override fun toString() = "Coordinates(x=$x, y=$y)"
}
