/*
 * Carries an award's ID and type and packs them into an IntPair in that order.
 */
package `is`.mdk.app.i_network.response.post

import androidx.annotation.Keep
import app.model2.IntPair
import app.data.source.Transformable

@Keep
class AwardObj(
        val ID: Int = 0,
        val type: Int = 0,
) : Transformable<IntPair> {
    override fun transform(): IntPair = IntPair(ID, type)
}
