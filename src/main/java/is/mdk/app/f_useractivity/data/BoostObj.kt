/*
 * Serializable boost entry that becomes a domain Boost. During conversion, nullable text and flag
 * fields get defaults, and the numeric type picks a gradient.
 */
package `is`.mdk.app.f_useractivity.data

import androidx.annotation.Keep
import app.data.source.Transformable
import gradients.BoostGradient
import `is`.mdk.app.domain.user.Boost
import java.io.Serializable

@Keep
data class BoostObj(
    val type: Int,
    val boost: Float,
    val name: String?,
    val description: String?,
    val active: Boolean?
) : Serializable, Transformable<Boost> {

    private companion object {
        @Deprecated("Use type depending of BoostType.")
        private const val BOOST_TYPE_PROMO_CODE: Int = 1

        @Deprecated("Use type depending of BoostType.")
        private const val BOOST_TYPE_CONNECT_WALLET: Int = 2

        @Deprecated("Use type depending of BoostType.")
        private const val BOOST_TYPE_TOKENS: Int = 3

        @Deprecated("Use type depending of BoostType.")
        private const val BOOST_TYPE_COINS: Int = 4
    }

    /**
     * Types 1 to 4 map to their own gradients. Any other value, for example 0 or 7, falls back to
     * the PROMO_CODE gradient.
     */
    private fun getGradient(): Int = when (type) {
        BOOST_TYPE_PROMO_CODE -> BoostGradient.PROMO_CODE
        BOOST_TYPE_CONNECT_WALLET -> BoostGradient.CONNECT_WALLET
        BOOST_TYPE_TOKENS -> BoostGradient.TOKENS
        BOOST_TYPE_COINS -> BoostGradient.COINS
        else -> BoostGradient.PROMO_CODE
    }

    override fun transform(): Boost =
        Boost(type, boost, name ?: "", description ?: "", active ?: false, getGradient())

}
