/*
 * Unwraps the share count, giving 0 when shares is absent or null.
 */
package `is`.mdk.app.i_network.response.post

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

@Keep
data class ShareObj(
    @SerializedName("shares") val shares: Int?
) : Transformable<Int> {
    override fun transform(): Int = shares ?: 0
}
