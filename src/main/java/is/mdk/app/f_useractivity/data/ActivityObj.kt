/*
 * Serializable activity entry whose transform copies value, hint and type unchanged into a domain
 * Activity.
 */
package `is`.mdk.app.f_useractivity.data

import androidx.annotation.Keep
import app.data.source.Transformable
import `is`.mdk.app.domain.user.Activity
import java.io.Serializable

@Keep
data class ActivityObj(
    val value: Float,
    val hint: String,
    val type: Int,
) : Serializable, Transformable<Activity> {
    override fun transform(): Activity = Activity(value, hint, type)

}
