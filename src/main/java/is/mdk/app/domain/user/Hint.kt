/*
 * Serializable hint holding a title, body text and an integer icon type.
 */
package `is`.mdk.app.domain.user

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Hint(val title: String, val body: String, val iconType: Int) : Serializable
