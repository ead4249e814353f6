/*
 * Wraps an inflated button layout in a constraint layout and exposes the button's text, click
 * action and enabled state. Attributes are loaded before initViews, because initViews applies
 * allCaps and textAppearance only once. The text setter writes straight to the inner button. This
 * works during init because binding is declared, and so initialized, before the init block runs.
 */
package `is`.mdk.app.base_ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding4.ButtonRoundImageBinding
import strings.DefaultStrings
import app.viewext.setTextAppearanceCompat
import format.StyleableRes
import format.TextAppearanceRes

class SpaceButton(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding = ButtonRoundImageBinding.inflate(LayoutInflater.from(context), this)

    private object EmptyClickAction : Function0<Unit> {
        override fun invoke() {}
    }

    var text = DefaultStrings.empty()
        set(value) {
            field = value
            binding.button.text = value
        }

    private var allCaps = false
    private var textAppearance = 0

    /**
     * Nullable: null makes a click do nothing.
     */
    var onClickAction: (() -> Unit)? = EmptyClickAction

    init {
        loadAttributes(context, attrs)
        initViews()
    }

    private fun initViews() {
        binding.button.setOnClickListener {
            // The action is read on each click, so assigning a new one later takes effect without
            // setting up the listener again.
            onClickAction?.invoke()
        }

        binding.button.isAllCaps = allCaps
        binding.button.setTextAppearanceCompat(textAppearance)
    }

    /**
     * Only the inner button's enabled state changes. super is not called, so the container's own
     * enabled state stays as it was.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.button.isEnabled = enabled
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet) {
        val typedArray =
            context.obtainStyledAttributes(attrs, StyleableRes.SpaceButton)
        // A missing text attribute becomes an empty string, and the setter pushes it to the
        // button.
        text = typedArray.getString(StyleableRes.SpaceButton_text)
            ?: ""
        allCaps = typedArray.getBoolean(StyleableRes.SpaceButton_allCaps, false)

        textAppearance =
            typedArray.getResourceId(StyleableRes.SpaceButton_textAppearance, TextAppearanceRes.DEFAULT)

        typedArray.recycle()
    }
}
