/*
 * Serializable hint entry whose transform copies title, body and iconType into a domain Hint.
 */
package `is`.mdk.app.f_useractivity.data

import androidx.annotation.Keep
import app.data.source.Transformable
import `is`.mdk.app.domain.user.Hint
import java.io.Serializable

@Keep
data class HintObj(
    val title: String,
    val body: String,
    val iconType: Int,
) : Serializable, Transformable<Hint> {
    override fun transform(): Hint = Hint(title, body, iconType)
}
