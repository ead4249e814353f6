/*
 * A tab-bar entry that shows a title and a notification dot, and switches between selected and
 * unselected looks. Construction reads the XML attributes first, then makes the view clickable and
 * binds the title and dot color. After that, callers drive the look only through setState.
 */
package `is`.mdk.app.base_ui.widget.tab_bar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding4.ImageTextViewBinding
import format.ColorRes
import format.DrawableRes
import format.StyleableRes
import strings.DefaultStrings

class TabBarItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var title: String = DefaultStrings.empty()
        private set
    /**
     * Both text colors are resolved once at construction, so setState only picks between two
     * cached values.
     */
    private val selectedColor = ContextCompat.getColor(context, ColorRes.tab_selected_text)
    private val unselectedColor = ContextCompat.getColor(context, ColorRes.tab_unselected_text)

    /**
     * This starts as the theme's notification-dot color, but readAttributes replaces it whenever
     * attrs is non-null.
     */
    private var notificationDotColorResValue: Int = ContextCompat.getColor(context, ColorRes.notification_dot)

    var notificationDotColorRes: Int
        get() = notificationDotColorResValue
        set(value) {
            notificationDotColorResValue = value
        }

    /**
     * The layout is inflated into this view and attached to it. Because this property is declared
     * above init, the binding exists before bindViews uses it.
     */
    private val binding = ImageTextViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The order matters here: attributes must be read before bindViews copies the title and dot
     * color into the children.
     */
    init {
        readAttributes(context, attrs)
        initView()
        bindViews()
    }

    private fun initView() {
        isClickable = true
        isFocusable = true
        background = ContextCompat.getDrawable(context, DrawableRes.tab_bar_item_background)
    }

    private fun bindViews() {
        binding.message.text = title
        binding.image.visibility = GONE
        // The image starts hidden and is tinted with the dot color. setState later only toggles
        // its visibility.
        binding.image.setColorFilter(notificationDotColorResValue)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // With null attrs the method returns early, so the title stays empty and the dot color
        // keeps the resource default.
        val typedArray = context.obtainStyledAttributes(attrs ?: return, StyleableRes.TabBarItemView)
        title = typedArray.getString(StyleableRes.TabBarItemView_title).orEmpty()
        // If the attribute is absent, getColor returns 0, and that 0 replaces the resource
        // default.
        notificationDotColorResValue = typedArray.getColor(StyleableRes.TabBarItemView_notificationDotColor, 0)
        typedArray.recycle()
    }

    /**
     * The selected flag controls both the text color and the divider, while the dot visibility is
     * independent. For example, (false, true) gives the unselected color, no divider and a visible
     * dot.
     */
    fun setState(selected: Boolean, notificationDotsVisible: Boolean) {
        binding.message.setTextColor(if (selected) selectedColor else unselectedColor)
        binding.image.visibility = if (notificationDotsVisible) VISIBLE else GONE
        binding.divider.visibility = if (selected) VISIBLE else GONE
    }
}
