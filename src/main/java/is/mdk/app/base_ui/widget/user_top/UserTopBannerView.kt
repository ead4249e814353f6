/*
 * A clickable banner that shows a title, a stack of avatars and a crown icon placed according to
 * how many avatars there are. Attributes set the stack's overlap and spacing, the background
 * drawable and the initial title. bindBundle and setAvatarUrls store new data and then call
 * refresh. refresh sets the title right away but posts the avatar and crown update, so the stack's
 * measured height is read later rather than during the call.
 */
package `is`.mdk.app.base_ui.widget.user_top

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.banner.TopBannerBundle
import databinding.UserTopBannerBinding
import format.StyleableRes
import strings.DefaultStrings
import util.DisplayUtils as DimensionConverter

class UserTopBannerView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val binding: UserTopBannerBinding = UserTopBannerBinding.inflate(LayoutInflater.from(context), this)
    var title: String = DefaultStrings.empty()
        private set
    var shiftSize: Int = 0
        private set
    var spacingSize: Int = 0
        private set
    var backgroundRes: Int = android.R.color.transparent
        set(value) {
            field = value
            binding.backgroundView.background = ContextCompat.getDrawable(context, value)
        }
    private var avatarUrls: List<String> = listOf()
    /**
     * Both values are converted from dp to pixels once, using the display density of the context.
     */
    private var baseMargin = DimensionConverter.dpToPx(context, 16f)
    private var crownPadding = DimensionConverter.dpToPx(context, 12f)

    init {
        readAttributes(context, attrs)
        applyStyle()
    }

    private fun applyStyle() {
        // spacingSize and shiftSize must already be read, which is why this runs after
        // readAttributes in init.
        binding.avatarStack.setBorderAndOverlap(spacingSize, shiftSize)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, StyleableRes.UserTopBannerView).run {
            shiftSize = getDimensionPixelSize(StyleableRes.UserTopBannerView_shiftSize, 0)
            spacingSize = getDimensionPixelSize(StyleableRes.UserTopBannerView_spacingSize, 0)
            // A missing attribute keeps the transparent default; the setter shows the drawable.
            backgroundRes = getResourceId(StyleableRes.UserTopBannerView_backgroundRes, backgroundRes)
            title = getString(StyleableRes.UserTopBannerView_title) ?: DefaultStrings.empty()
            recycle()
        }
    }

    private fun scheduleBindAvatars() {
        // The binding is deferred to the view's message queue, so computeCrownMargin reads
        // avatarStack.height after the current work has finished rather than immediately.
        post { bindAvatars(this) }
    }

    private fun bindAvatars(userTopBannerView: UserTopBannerView) {
        userTopBannerView.binding.avatarStack.setAvatarUrls(userTopBannerView.avatarUrls)
        userTopBannerView.updateCrown()
    }

    private fun refresh() {
        scheduleBindAvatars()
        updateTitle()
    }

    private fun updateTitle() {
        binding.titleView.text = title
    }

    private fun updateCrown() {
        // With no avatars the crown is removed from layout and no margin is computed, so
        // computeCrownMargin always sees at least one URL.
        if (avatarUrls.isEmpty()) {
            binding.userTopBannerCrownIv.isGone = true
        } else {
            binding.userTopBannerCrownIv.isVisible = true
            binding.userTopBannerCrownIv.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginEnd = computeCrownMargin()
            }
        }
    }

    /**
     * The margin grows by one stack step for each avatar after the first, plus half of the stack
     * height minus the crown padding, plus the base margin. For example, with height 48, shiftSize
     * 8, padding 12, base 16 and 3 URLs: 16 + (48−12)/2 + 2×40 = 114 px. The division is integer
     * division.
     */
    private fun computeCrownMargin(): Int {
        val referenceHeight = binding.avatarStack.height - shiftSize
        val count = avatarUrls.size - 1
        val heightAdditions = count * referenceHeight
        val crownHeightAddition = (binding.avatarStack.height - crownPadding) / 2
        return baseMargin + crownHeightAddition + heightAdditions
    }

    fun bindBundle(topBannerBundle: TopBannerBundle) {
        title = topBannerBundle.title
        // The list must be stored before refresh, because the posted update reads the field and
        // not a copy.
        avatarUrls = topBannerBundle.avatarUrls
        refresh()
    }

    fun setAvatarUrls(avatarUrls: List<String>) {
        this.avatarUrls = avatarUrls
        refresh()
    }

    /**
     * Clicks are routed to the background child, which covers the banner, instead of to this
     * container.
     */
    override fun setOnClickListener(clickListener: OnClickListener?) {
        binding.backgroundView.setOnClickListener(clickListener)
    }
}
