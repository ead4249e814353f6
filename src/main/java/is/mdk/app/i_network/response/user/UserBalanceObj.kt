/*
 * Reads a user's two balances from JSON and converts them into a UserBalance. transform truncates
 * the fractional balance to an Int, while equals, hashCode and toString use the raw Float, so
 * objects holding 3.2 and 3.7 are unequal yet transform to the same balance of 3.
 */
package `is`.mdk.app.i_network.response.user

import com.google.gson.annotations.SerializedName
import `is`.mdk.app.domain.user.UserBalance
import app.data.source.Transformable

class UserBalanceObj : Transformable<UserBalance> {
    @SerializedName("mdkBalance")
    private var mdkBalance: Float? = null

    @SerializedName("rocketBalance")
    private var rocketBalance: Int? = null

    /**
     * Float.toInt drops the fraction toward zero: 12.9 becomes 12 and -0.5 becomes 0, NaN becomes
     * 0, and values past Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
     */
    override fun transform(): UserBalance {
        return UserBalance(
            mdkBalance = if (mdkBalance != null) mdkBalance!!.toInt() else 0,
            rocketBalance = if (rocketBalance != null) rocketBalance!! else 0
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserBalanceObj) return false

        if (mdkBalance != other.mdkBalance) return false
        if (rocketBalance != other.rocketBalance) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mdkBalance?.hashCode() ?: 0
        result = 31 * result + (rocketBalance?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserBalanceObj(mdkBalance=$mdkBalance, rocketBalance=$rocketBalance)"
    }
}
