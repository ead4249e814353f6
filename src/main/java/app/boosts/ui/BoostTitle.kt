/*
 * Section heading row that holds only its heading's string resource id.
 */
package app.boosts.ui

import androidx.annotation.StringRes

data class BoostTitle(@StringRes val titleRes: Int) : BoostListItem()
