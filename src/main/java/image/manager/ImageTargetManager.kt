/*
 * Pairs a context with a resource manager and an optional target view that is null by default.
 */
package image.manager

import android.content.Context
import android.view.View

public data class ImageTargetManager(
    private val context: Context,
    private val imageResourceManager: ImageResourceManager = ImageResourceManager(context),

    public var targetView : View? = null

) {}
