package app.boosts.ui

import `is`.mdk.app.domain.user.Boost

/**
 * A boost row of the boosts sheet.
 */
data class BoostItem(val boost: Boost) : BoostListItem()
