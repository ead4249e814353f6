package app.inject

import android.os.Bundle
import androidx.core.os.bundleOf
import component.ScreenComponent

/**
 * Carries the isFirst flag through a Bundle under "EXTRA_FIRST"; a missing key reads back as
 * false.
 */
class TopicsRoute(val isFirst: Boolean) : ScreenComponent() {
    override fun getFragmentClass() = TopicsFragment::class.java

    constructor(bundle: Bundle) : this(bundle.getBoolean("EXTRA_FIRST"))

    override fun prepareBundle(): Bundle {
        return bundleOf("EXTRA_FIRST" to isFirst)
    }
}
