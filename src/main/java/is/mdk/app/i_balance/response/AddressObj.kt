/*
 * Wraps the address reply and yields it as a string, which is empty when the server sends none.
 */
package `is`.mdk.app.i_balance.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.data.source.Transformable

@Keep
class AddressObj(
        @SerializedName("ethAddress")
        val ethAddress: String?
) : Transformable<String> {
    override fun transform(): String = ethAddress ?: ""
}
