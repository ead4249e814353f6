/*
 * Describes how to open the profile fragment. It carries a user id, a username and two flags,
 * writes them into a Bundle under fixed keys, and can be rebuilt from that Bundle.
 */
package app.profile3

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.mvp.ScreenBase as BaseScreen
import strings.DefaultStrings

class ProfileArgs(
    val userId: Long = -1L,
    val username: String = DefaultStrings.defaultValue(),
    val firstVisit: Boolean = false,
    val compact: Boolean = false
) : BaseScreen() {
    /**
     * Reads back the keys that prepareBundle writes. Each key must be present with the matching
     * type, or its cast throws.
     */
    constructor(bundle: Bundle) : this(
        firstVisit = bundle["EXTRA_THIRD"] as Boolean,
        compact = bundle["EXTRA_FOURTH"] as Boolean,
        userId = bundle["EXTRA_FIRST"] as Long,
        username = bundle["EXTRA_SECOND"] as String,
    )

    override fun getScreenName(): String {
        return "ProfileFragmentView"

    }

    override fun getFragmentClass(): Class<out Fragment> {
        return ProfileFragment::class.java
    }

    override fun prepareBundle(): Bundle {
        return bundleOf(
            "EXTRA_FIRST" to userId,
            "EXTRA_SECOND" to username,
            "EXTRA_THIRD" to firstVisit,
            "EXTRA_FOURTH" to compact
        )
    }
}
