package app.bundle

import android.os.Bundle

/**
 * Builds route argument bundles.
 */
object BundleBuilder {

    fun create(): Bundle = Bundle()
}
