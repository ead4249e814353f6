/*
 * Shows a category as a badge made of a tinted background image and an icon loaded from the
 * category's badge URL, or hides itself when given no category. A compact flag is read from XML
 * once in the constructor. It picks the layout, the background drawable and the smaller image URL,
 * and it also turns off click handling. setCategory is the entry point: it either binds the
 * category, which makes the view visible, tints by sortOrder, loads the icon and wires the click,
 * or it hides the view.
 */
package `is`.mdk.app.base_ui.widget.category

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import app.category.Category
import app.view.setTint
import format.ColorRes
import format.DrawableRes
import format.LayoutIds
import format.StyleableRes
import format.ViewIds
import request.ImageLoader

class CategoryBadgeView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    // Private state/backing fields
    private var isCompact: Boolean = false

    // Public callbacks
    var categoryClickAction: (Category) -> Unit = {}

    /**
     * Order matters here: attributes must be read before the layout is chosen, and updateIcon
     * relies on findViewById, which needs the views to be inflated first.
     */
    init {
        readAttributes(context, attrs)
        val layoutResId = if (isCompact) {
            LayoutIds.view_category_badge_compact
        } else {
            LayoutIds.view_category_badge
        }
        inflate(context, layoutResId, this)
        updateIcon()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableRes.CategoryBadgeView
        )

        isCompact = typedArray.getBoolean(
            StyleableRes.CategoryBadgeView_compact, false
        )

        // No reads from the TypedArray are allowed after recycle.
        typedArray.recycle()
    }

    private fun updateIcon() {
        val iconResId = if (isCompact) {
            DrawableRes.category_badge_background_compact
        } else {
            DrawableRes.category_badge_background
        }
        findViewById<ImageView>(ViewIds.category_badge_background_iv).setImageDrawable(
            getDrawable(context, iconResId)
        )
    }

    private fun hide() {
        visibility = View.GONE
    }

    /**
     * Each call re-tints, reloads and re-attaches the listener, so rebinding a reused view
     * replaces the previous category's click target.
     */
    private fun bindCategory(category: Category) = with(category) {
        visibility = View.VISIBLE

        // sortOrder selects the tint through resolveBadgeColor.
        val differentCategoryBackground = sortOrder

        val imageUrl = if (isCompact) {
            image.smallBadgeUrl
        } else {
            image.badgeUrl
        }

        findViewById<ImageView>(ViewIds.category_badge_background_iv).setTint(
            resolveBadgeColor(
                differentCategoryBackground
            )
        )

        // The loader is built on the icon view's application context rather than on the view's own
        // context.
        ImageLoader
            .with(findViewById<ImageView>(ViewIds.category_badge_icon_iv).context.applicationContext)
            .crossFade()
            .url(imageUrl)
            .clear(findViewById(ViewIds.category_badge_icon_iv))

        setListeners(category)
    }


    private fun resolveBadgeColor(
        differentCategoryBackground: Int
    ): Int {
        // For example, sortOrder 2 gives category_badge_second, while 0, 3 or 7 all resolve to
        // category_badge_default.
        val colorResId = when (differentCategoryBackground) {
            1 -> ColorRes.category_badge_first
            2 -> ColorRes.category_badge_second
            3 -> ColorRes.category_badge_default
            else -> ColorRes.category_badge_default
        }
        return getColor(context, colorResId)
    }

    private fun setListeners(category: Category) {
        if (!isCompact) {
            findViewById<View>(ViewIds.category_badge_layout)
                .setOnClickListener { categoryClickAction.invoke(category) }
        }
    }

    /**
     * A null category hides the view with GONE so it takes no layout space. A non-null one is made
     * visible again inside bindCategory.
     */
    fun setCategory(category: Category?) =
        category?.let {
            bindCategory(it)
        } ?: hide()
}
