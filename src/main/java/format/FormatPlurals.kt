package format

import `is`.mdk.app.R

/**
 * Plural resource ids of the user rows' counters.
 */
object FormatPlurals {
    val followers: Int = R.plurals.followers
}
