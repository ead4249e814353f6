package app.inject

import android.os.Bundle
import b3.b_2
import fragmentroute.BaseScreen

class TopicsRoute(val isFirst: Boolean) : BaseScreen() {
    override fun getFragmentClass() = TopicsFragment::class.java

    /**
     * Rebuilds the route from a bundle made by createBundle, and a missing key reads as false.
     */
    constructor(bundle: Bundle) : this(bundle.getBoolean("EXTRA_FIRST"))

    override fun createBundle(): Bundle {
        // The key must match the one the bundle constructor reads.
        return b_2.a("EXTRA_FIRST" to isFirst)
    }
}
