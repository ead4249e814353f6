/*
 * Fades a LinearLayout fully in or out, with the direction fixed by the constructor flag.
 */
package `is`.mdk.app.f_new_post.new_post

import android.widget.LinearLayout
import animation.fadeIn
import animation.fadeOut
import kotlin.jvm.functions.Function2

internal class AnimateLayoutAlphaAction(
    private val visible: Boolean
) : Function2<LinearLayout, Boolean, Unit> {

    override fun invoke(p1: LinearLayout, p2: Boolean) {
        // The Boolean passed to invoke is ignored; only visible decides the direction.
        if (visible) {
            p1.fadeIn(alpha = 1f)
        } else {
            p1.fadeOut(alpha = 0f)
        }
    }
}
