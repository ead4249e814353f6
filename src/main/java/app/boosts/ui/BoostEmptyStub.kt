/*
 * Placeholder row for an empty section, holding title and summary string resources.
 */
package app.boosts.ui

import androidx.annotation.StringRes

data class BoostEmptyStub(
    @StringRes val titleRes: Int,
    @StringRes val summaryRes: Int,
) :
    BoostListItem()
