/*
 * Assembles the notification description as styled text from three parts: a colored, clickable
 * username, a colored post-count phrase capped at maxDisplayCount and a colored relative date,
 * joined by DefaultStrings.separator(). Each with* call replaces one stored part and returns the
 * builder for chaining. build() concatenates whatever parts are currently stored, so a part not
 * set for this item keeps its earlier value.
 */
package following.notifications

import android.content.Context
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextUtils
import androidx.annotation.ColorInt
import app.time.TimeFormatter
import app.view.withClickable as withClickAction
import app.view.withForegroundColor as withColor
import strings.DefaultStrings

class NotificationTextBuilder(
    private val context: Context,
    private val maxDisplayCount: Int,
    @ColorInt private val usernameColor: Int,
    @ColorInt private val countColor: Int,
    @ColorInt private val dateColor: Int,
    private val onUsernameClickAction: () -> Unit
) {

    private var usernameText: SpannableString? = null
    private var countText: SpannableString? = null
    private var dateText: SpannableString? = null

    /**
     * Parses a decimal count. Values of 0 or 1 give DefaultStrings.singleCount(), values above the
     * cap give "20+" for a cap of 20, and any other value is kept as is; a non-numeric string
     * throws NumberFormatException.
     */
    private fun String.prepareForDisplaying(): String {
        val count = this.toInt()
        return when {
            count <= 1 -> DefaultStrings.singleCount()
            count > maxDisplayCount -> "$maxDisplayCount+"
            else -> this
        }
    }

    fun withDate(dateCreated: String): NotificationTextBuilder {
        dateText = SpannableString(TimeFormatter.formatRelative(context, dateCreated)).withColor(dateColor)
        return this
    }

    fun withPostCount(previewsCount: Int, stringId: Int): NotificationTextBuilder {
        val count = previewsCount.toString().prepareForDisplaying()
        // The plural form uses the capped number, so 25 posts with a cap of 20 select the form for
        // 20 while showing "20+".
        val pluralsCount = minOf(previewsCount, maxDisplayCount)
        countText = SpannableString(context.resources.getQuantityString(stringId, pluralsCount, count))
            .withColor(countColor)
        return this
    }

    fun withUsername(username: String): NotificationTextBuilder {
        usernameText = SpannableString(username).withColor(usernameColor)
            .withClickAction(onUsernameClickAction)
        return this
    }

    fun build(): SpannedString =
        TextUtils.concat(
            usernameText,
            DefaultStrings.separator(),
            countText,
            DefaultStrings.separator(),
            dateText
        ) as SpannedString
}
