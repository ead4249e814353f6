/*
 * Two icon buttons around a text label. Each button has its own XML-configured icon and its own
 * normal and activated tints, while both share one size, one background and one activated text
 * color. Construction reads the attributes and then styles both buttons, but no click handling
 * exists until setOnClickActions is called. bindViewState tints each button by its own flag and
 * uses the activated text color when either flag is set. A click disables both buttons before
 * running its action, and they stay disabled until enableButtons is called.
 */
package `is`.mdk.app.base_ui.widget.compound

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import app.view.setTint
import app.binding4.TextTwoImageButtonBinding
import format.DrawableRes
import format.StyleableRes

class DoubleCompoundTextButton(
    context: Context,
    attributeSet: AttributeSet
) : CompoundButtonBase(context, attributeSet) {

    /**
     * Either drawable may be null when its attribute is omitted, leaving that button without an
     * icon.
     */
    private var leftDrawable: Drawable? = null
    private var rightDrawable: Drawable? = null

    private var leftDrawableColor = defaultButtonDrawableColor
    private var rightDrawableColor = defaultButtonDrawableColor
    private var rightDrawableColorActivated = defaultButtonDrawableColorActivated
    private var leftDrawableColorActivated = defaultButtonDrawableColorActivated

    private var buttonSize: Int = defaultButtonSize

    private var buttonBackgroundRes: Int = defaultButtonBackgroundRes

    /**
     * Used for the label whenever at least one button is activated; otherwise defaultTextColor
     * applies.
     */
    private var textColorActivated: Int = defaultTextColorActivated

    /**
     * This must be initialized before init runs applyButtonStyle, which is why it is declared
     * above init.
     */
    private val binding = TextTwoImageButtonBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        readAttributes(context, attributeSet)
        // Runs after readAttributes so styling uses the XML values.
        applyButtonStyle()
    }

    private fun applyButtonStyle() = with(binding) {
        leftImageTextViewBtn.apply {
            setImageDrawable(leftDrawable)
            setTint(leftDrawableColor)
            setBackgroundResource(buttonBackgroundRes)
            // Both buttons get the same square size, buttonSize, and the same background resource.
            layoutParams = layoutParams.apply {
                height = buttonSize
                width = buttonSize
            }
        }
        rightImageTextViewBtn.apply {
            setImageDrawable(rightDrawable)
            setTint(rightDrawableColor)
            setBackgroundResource(buttonBackgroundRes)
            layoutParams = layoutParams.apply {
                height = buttonSize
                width = buttonSize
            }
        }
    }

    private fun readAttributes(context: Context, attributeSet: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            StyleableRes.DoubleCompoundTextButton
        )

        leftDrawable = typedArray.getDrawable(
            StyleableRes.DoubleCompoundTextButton_leftDrawable
        )

        leftDrawableColor = typedArray.getColor(
            StyleableRes.DoubleCompoundTextButton_leftDrawableColor,
            defaultButtonDrawableColor
        )

        rightDrawable = typedArray.getDrawable(
            StyleableRes.DoubleCompoundTextButton_rightDrawable
        )

        rightDrawableColor = typedArray.getColor(
            StyleableRes.DoubleCompoundTextButton_rightDrawableColor,
            defaultButtonDrawableColor
        )

        buttonSize = typedArray.getDimensionPixelSize(
            StyleableRes.DoubleCompoundTextButton_buttonSize,
            defaultButtonSize
        )

        rightDrawableColorActivated = typedArray.getColor(
            StyleableRes.DoubleCompoundTextButton_rightDrawableColorActivated,
            defaultButtonDrawableColorActivated
        )

        leftDrawableColorActivated = typedArray.getColor(
            StyleableRes.DoubleCompoundTextButton_leftDrawableColorActivated,
            defaultButtonDrawableColorActivated
        )

        // The default equals defaultButtonBackgroundRes.
        buttonBackgroundRes = typedArray.getResourceId(
            StyleableRes.DoubleCompoundTextButton_buttonBackground,
            DrawableRes.compound_button_background
        )

        typedArray.recycle()
    }

    /**
     * For example, with left true and right false, the left button gets
     * leftDrawableColorActivated, the right button gets rightDrawableColor and the text gets
     * textColorActivated. With both false, the buttons get their normal tints and the text gets
     * defaultTextColor.
     */
    fun bindViewState(viewState: DoubleCompoundButtonViewState) = with(binding) {
        val leftDrawableColorState: Int = if (viewState.leftButtonActivated) {
            leftDrawableColorActivated
        } else {
            leftDrawableColor
        }

        val rightDrawableColorState: Int = if (viewState.rightButtonActivated) {
            rightDrawableColorActivated
        } else {
            rightDrawableColor
        }

        val textColorState: Int = if (viewState.rightButtonActivated || viewState.leftButtonActivated) {
            textColorActivated
        } else {
            defaultTextColor
        }

        textView.text = viewState.text

        leftImageTextViewBtn.apply {
            isActivated = viewState.leftButtonActivated
            setTint(leftDrawableColorState)
        }

        rightImageTextViewBtn.apply {
            isActivated = viewState.rightButtonActivated
            setTint(rightDrawableColorState)
        }

        textView.setTextColor(textColorState)
    }

    /**
     * Calling this replaces any earlier listeners. Each click disables both buttons before its
     * action runs, so further taps on either button are ignored until enableButtons is called.
     */
    fun setOnClickActions(
        clickLeft: () -> Unit,
        clickRight: () -> Unit
    ) = with(binding) {
        rightImageTextViewBtn.setOnClickListener {
            disableButtons()
            clickRight()
        }

        leftImageTextViewBtn.setOnClickListener {
            disableButtons()
            clickLeft()
        }
    }

    /**
     * Disabled views do not deliver clicks, which blocks double taps while an action is pending.
     */
    private fun disableButtons() = with(binding) {
        rightImageTextViewBtn.isEnabled = false
        leftImageTextViewBtn.isEnabled = false
    }

    /**
     * Counterpart to disableButtons: without a call here after an action, both buttons stay
     * unclickable.
     */
    fun enableButtons() = with(binding) {
        rightImageTextViewBtn.isEnabled = true
        leftImageTextViewBtn.isEnabled = true
    }
}
