/*
 * Holds the default colors, button size and background shared by the compound button widgets. They
 * are resolved from resources once per instance during construction, so subclasses can use them as
 * fallbacks when their XML attributes are absent.
 */
package `is`.mdk.app.base_ui.widget.compound

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat.getColor
import format.ColorRes
import format.DimenRes
import format.DrawableRes

abstract class CompoundButtonBase(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet) {

    protected val defaultButtonDrawableColor = getColor(context, ColorRes.compound_button_drawable)
    protected val defaultButtonDrawableColorActivated = getColor(context, ColorRes.compound_button_drawable_activated)
    protected val defaultButtonSize = context.resources.getDimensionPixelSize(DimenRes.compound_button_size)
    /**
     * This is a resource ID, not a resolved drawable; subclasses pass it to setBackgroundResource.
     */
    protected val defaultButtonBackgroundRes = DrawableRes.compound_button_background
    protected val defaultTextColor = getColor(context, ColorRes.compound_text)
    protected val defaultTextColorActivated = getColor(context, ColorRes.compound_text_activated)
}
