/*
 * Converts one entry of a parsed coin-owners list into a CoinHolder, with transform() filling each
 * absent JSON field with a default.
 */
package `is`.mdk.app.i_network.response.coins.owners

import androidx.annotation.Keep
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.i_network.response.user.UserObj
import app.wallet3.CoinHolder
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

@Keep
class CoinsOwnerObj(
    @SerializedName("amount") val amount: Float?,
    @SerializedName("address") val address: String?,
    @SerializedName("userId") val userId: Int?,
    @SerializedName("user") val user: UserObj?
) : Transformable<CoinHolder> {
    /**
     * The nested user goes through UserObj.transform() when present. Otherwise a User built with
     * no arguments is used, so user is never null.
     */
    override fun transform(): CoinHolder = CoinHolder(
        balance = amount ?: 0f,
        address = address ?: "",
        coinCount = userId ?: 0,
        user = user?.transform() ?: User()
    )

}
