/*
 * Serializable pair of an id and rules text, which may be null.
 */
package `is`.mdk.app.domain.user

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class CommunityRules(
		val id: Long,
		val rules: String?
) : Serializable
