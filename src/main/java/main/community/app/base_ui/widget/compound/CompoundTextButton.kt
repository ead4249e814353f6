/*
 * Inflates a layout holding an icon button into this compound view and styles that button once,
 * during construction, from XML attributes: image drawable, tint color, background resource and a
 * square pixel size. Taps on the button run whatever onClickAction holds at the moment of the tap.
 */
package main.community.app.base_ui.widget.compound

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.updateLayoutParams
import compoundbase.BaseCompoundView
import main.community.app.base_ui.databinding.LayoutCompoundTextButtonBinding
import styleables.Styleable
import viewext.tint

class CompoundTextButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : BaseCompoundView(context, attributeSet) {

    private val binding = LayoutCompoundTextButtonBinding.inflate(LayoutInflater.from(context), this)

    var onClickAction: () -> Unit = {}
        set(value) {
            field = value
            // The listener reads onClickAction when tapped rather than capturing the value, so it
            // already follows reassignment; setting it again here only swaps in an equivalent
            // listener.
            binding.iconButton.setOnClickListener { onClickAction.invoke() }
        }

    /**
     * Changing the public fields below after construction does not restyle the button, because
     * they are applied to the view only in init.
     */
    private val buttonDrawable: Drawable?
    var buttonDrawableColor: Int = defaultButtonDrawableColor

    var buttonSize: Int = defaultButtonSize

    var buttonBackgroundRes: Int = defaultButtonBackgroundRes


    init {
        var buttonDrawableColorActivated = defaultButtonDrawableColorActivated
        var textColorActivated = defaultTextColorActivated
        // The numeric indices below are positions in Styleable.ATTRS. The array is recycled before
        // any view is touched, so every attribute has to be read before that call.
        val typedArray = context.obtainStyledAttributes(attributeSet, Styleable.ATTRS)
        buttonDrawable = typedArray.getDrawable(1)
        buttonDrawableColor = typedArray.getColor(2, defaultButtonDrawableColor)
        buttonDrawableColorActivated =
            typedArray.getColor(3, buttonDrawableColorActivated)
        // getDimensionPixelSize rounds the dimension to whole pixels. The same value becomes both
        // width and height in the block below, which keeps the button square.
        buttonSize = typedArray.getDimensionPixelSize(4, defaultButtonSize)
        buttonBackgroundRes = typedArray.getResourceId(0, 2131230961)
        textColorActivated = typedArray.getColor(5, textColorActivated)
        typedArray.recycle()

        with(binding) {
            iconButton.setImageDrawable(buttonDrawable)
            iconButton.tint(buttonDrawableColor)
            iconButton.setBackgroundResource(buttonBackgroundRes)
            iconButton.updateLayoutParams {
                height = buttonSize
                width = buttonSize
            }
            iconButton.setOnClickListener { onClickAction.invoke() }
        }
    }
}
