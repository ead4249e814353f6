/*
 * Fades a TextView fully in or out, with the direction fixed by the constructor flag.
 */
package `is`.mdk.app.f_new_post.new_post

import android.widget.TextView
import animation.fadeIn
import animation.fadeOut
import kotlin.jvm.functions.Function2

internal class AnimateTextAlphaAction(
    private val visible: Boolean
) : Function2<TextView, Boolean, Unit> {

    override fun invoke(p1: TextView, p2: Boolean) {
        // The Boolean passed to invoke is ignored; only visible decides the direction.
        if (visible) {
            p1.fadeIn(alpha = 1f)
        } else {
            p1.fadeOut(alpha = 0f)
        }
    }
}
