/*
 * Pairs a holder's balance, address and coin count with a User; not a data class.
 */
package app.wallet3

import `is`.mdk.app.domain.user.User
import java.io.Serializable

class CoinHolder(
    val balance: Float = 0F,
    val address: String = "",
    val coinCount: Int = 0,
    val user: User = User()
) : Serializable
