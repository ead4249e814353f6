/*
 * Response wrapping a nullable rocketCount; transform returns it as an Int, or 0 when the value is
 * missing or null.
 */
package `is`.mdk.app.i_user.user_profile.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

@Keep
data class RocketsCountObj(@SerializedName("rocketCount") val rocketCount: Int?) :
    Transformable<Int> {
    override fun transform(): Int {
        return rocketCount ?: 0
    }
}
