/*
 * Custom view that fills an image-and-two-labels layout from a ProfileBanner and reports taps with
 * the banner's link. bind shows or hides the whole view by isActive and paints the icon
 * background. It then loads the icon, sets the title and description, and shrinks the text on
 * narrow screens.
 */
package `is`.mdk.app.f_profile.profile

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import `is`.mdk.app.domain.user.ProfileBanner
import app.ui.binding4.ImageTextPairBinding
import app.resource.Dimens
import request.ImageLoader

class KonkursBannerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding = ImageTextPairBinding.inflate(LayoutInflater.from(context), this, true)

    var clickListener: ((link: String) -> Unit)? = null

    fun bind(banner: ProfileBanner) {
        this.visibility = if (banner.isActive) View.VISIBLE else View.GONE

        val dm = resources.displayMetrics
        // Screen width in dp. For example, 1080 px at density 3.0 gives 360, which is below 375,
        // so the smaller text sizes apply.
        val width = dm.widthPixels / dm.density

        if (banner.colors.isNotEmpty()) {
            // Uses only the first and last colors, so a one-entry list yields a solid fill.
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            val gradient =
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(Color.parseColor(banner.colors.first()), Color.parseColor(banner.colors.last()))
                )
            gradient.cornerRadius =
                resources.getDimensionPixelSize(res.BannerDimenIds.cornerRadius).toFloat()
            binding.icon1.background = gradient
        } else {
            binding.icon1.setBackgroundColor(ContextCompat.getColor(context, res.EditMenuIds.background))
        }

        ImageLoader.with(context.applicationContext)
            .url(banner.iconUrl)
            .crossFade()
            .reset()
            .centerCrop()
            .roundedCorners(radius = context.resources.getDimensionPixelSize(Dimens.imageCornerRadius))
            .clear(binding.icon2)

        binding.label2.text = banner.title

        if (width < 375) {
            binding.label2.textSize = 13F
        }

        binding.label1.text = banner.description

        if (width < 375) {
            binding.label1.textSize = 10F
        }

        if (width < 375) {
            binding.label2.textSize = 13F
            binding.label1.textSize = 10F
        }

        // clickListener is read at tap time, so it can be assigned before or after bind. Each bind
        // replaces the listener with one for the new link.
        setOnClickListener {
            clickListener?.invoke(banner.link)
        }
    }
}
