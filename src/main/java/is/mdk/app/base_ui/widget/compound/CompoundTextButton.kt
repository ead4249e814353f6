/*
 * Single icon button with a text label. Its icon, tint, background and size come from XML
 * attributes and fall back to the base class defaults. The constructor reads the attributes,
 * applies the style and wires the click, so clicks forward to whatever onClickAction currently
 * holds. bindViewState then switches the label text, the button's activated state, the icon tint
 * and the text color between the normal and activated sets.
 */
package `is`.mdk.app.base_ui.widget.compound

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import app.view.setTint
import app.binding4.ImageButtonTextBinding
import format.DrawableRes
import format.StyleableRes

class CompoundTextButton(
    context: Context,
    attributeSet: AttributeSet
) : CompoundButtonBase(context, attributeSet) {

    /**
     * The setter re-registers the listener. The property initializer bypasses the setter, so
     * binding does not need to exist yet when this default is assigned.
     */
    var onClickAction: () -> Unit = {}
        set(value) {
            field = value
            binding.imageTextViewBtn.setOnClickListener { onClickAction() }
        }

    /**
     * Stays null when the attribute is absent, which leaves the button without an icon.
     */
    private var buttonDrawable: Drawable? = null
    private var drawableColor = defaultButtonDrawableColor
    private var drawableColorActivated = defaultButtonDrawableColorActivated
    private var buttonSize: Int = defaultButtonSize
    private var buttonBackgroundRes: Int = defaultButtonBackgroundRes

    /**
     * Only the activated text color is configurable; the normal text color always comes from
     * defaultTextColor.
     */
    private var textColorActivated: Int = defaultTextColorActivated

    /**
     * Declared before init, so it is already initialized when the init calls use it. Placing it
     * after init would leave it uninitialized at that point.
     */
    private val binding = ImageButtonTextBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The style must be applied after readAttributes so it uses the XML values instead of the
     * defaults.
     */
    init {
        readAttributes(context, attributeSet)
        applyButtonStyle()
        bindClickListener()
    }

    private fun bindClickListener() {
        binding.imageTextViewBtn.setOnClickListener {
            onClickAction()
        }
    }

    private fun applyButtonStyle() = with(binding) {
        imageTextViewBtn.apply {
            setImageDrawable(buttonDrawable)
            setTint(drawableColor)
            setBackgroundResource(buttonBackgroundRes)
            // Reassigning layoutParams, rather than only mutating them, triggers a relayout at the
            // new square size.
            layoutParams = layoutParams.apply {
                height = buttonSize
                width = buttonSize
            }
        }
    }

    private fun readAttributes(context: Context, attributeSet: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            StyleableRes.CompoundTextButton
        )

        buttonDrawable = typedArray.getDrawable(
            StyleableRes.CompoundTextButton_buttonDrawable
        )

        drawableColor = typedArray.getColor(
            StyleableRes.CompoundTextButton_buttonDrawableColor,
            defaultButtonDrawableColor
        )

        drawableColorActivated = typedArray.getColor(
            StyleableRes.CompoundTextButton_buttonDrawableColorActivated,
            defaultButtonDrawableColorActivated
        )

        buttonSize = typedArray.getDimensionPixelSize(
            StyleableRes.CompoundTextButton_buttonSize,
            defaultButtonSize
        )

        // The fallback is the same resource as defaultButtonBackgroundRes.
        buttonBackgroundRes = typedArray.getResourceId(
            StyleableRes.CompoundTextButton_buttonBackground,
            DrawableRes.compound_button_background
        )

        textColorActivated = typedArray.getColor(
            StyleableRes.CompoundTextButton_textColorActivated,
            defaultTextColorActivated
        )

        typedArray.recycle()
    }

    /**
     * For example, an activated state gives drawableColorActivated and textColorActivated, while
     * an inactive state gives drawableColor and defaultTextColor. isActivated also updates the
     * button's activated drawable state.
     */
    fun bindViewState(viewState: CompoundButtonViewState) = with(binding) {
        val drawableColorState: Int
        val textColorState: Int

        if (viewState.isButtonActivated) {
            drawableColorState = drawableColorActivated
            textColorState = textColorActivated
        } else {
            drawableColorState = drawableColor
            textColorState = defaultTextColor
        }

        textView.text = viewState.text

        imageTextViewBtn.run {
            isActivated = viewState.isButtonActivated
            setTint(drawableColorState)
        }

        textView.setTextColor(textColorState)
    }
}
