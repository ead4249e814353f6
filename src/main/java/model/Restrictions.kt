package model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One posting restriction of a board as its screen edits it: [type] 0 minimum fame, 1 posts per
 * day, 2 minimum coins; the card's image, title and text, the field's label, the text under the
 * field, and the value the field starts with.
 */
class Restrictions(
    val type: Int,
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val label: Int,
    @StringRes val hint: Int,
    @StringRes val suffix: Int,
    val initialValue: Number
) {
    // The names the restrictions composable reads.
    val value: Number get() = initialValue
    val imageRes: Int get() = icon
    val titleRes: Int get() = title
    val subtitleRes: Int get() = hint
    val labelRes: Int get() = label
    val descriptionRes: Int get() = suffix
}

/** A restriction under the name the restrictions composable gives it. */
typealias BoardRestriction = Restrictions
