package helpers

import android.animation.LayoutTransition
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

/**
 * Small view operations shared by the screens.
 */
object ViewHelper {

    /**
     * Hides the soft keyboard of the window the view is in.
     */
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Animates the layout changes of the group (views added, removed or resized).
     */
    fun animateLayoutChanges(viewGroup: ViewGroup) {
        if (viewGroup.layoutTransition == null) {
            viewGroup.layoutTransition = LayoutTransition()
        }
        viewGroup.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }
}
