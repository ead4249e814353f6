/*
 * Serializable boost entry with a type code, numeric amount, display name, description and active
 * flag.
 */
package main.community.app.base

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Boost(
    val type: Int,
    val boost: Float,
    val name: String,
    val description: String,
    val active: Boolean,
) : Serializable
