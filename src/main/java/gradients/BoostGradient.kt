package gradients

import androidx.annotation.DrawableRes
import app.R

/**
 * Row backgrounds of the boosts, one gradient per boost type.
 */
object BoostGradient {
    @DrawableRes
    val PROMO_CODE: Int = R.drawable.boost_gradient_promo_code

    @DrawableRes
    val CONNECT_WALLET: Int = R.drawable.boost_gradient_connect_wallet

    @DrawableRes
    val TOKENS: Int = R.drawable.boost_gradient_tokens

    @DrawableRes
    val COINS: Int = R.drawable.boost_gradient_coins
}
