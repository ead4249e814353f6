/*
 * Makes argument Bundles, either empty or filled from key-value pairs through bundleOf.
 */
package app.bundle

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Builds route argument bundles.
 */
object BundleBuilder {

    fun create(): Bundle = Bundle()

    fun build(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
