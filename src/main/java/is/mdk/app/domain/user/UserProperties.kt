/*
 * Bundles a user's counters, cohort, coins, push settings and feature switches into one value.
 * Because every field has a default, an empty constructor call gives zero counts, both boolean
 * flags on, promo off and the RU country code.
 */
package `is`.mdk.app.domain.user

import app.country.Language
import app.notification2.PushNotificationSetting

data class UserProperties(
    val cohortWeek: Int = 0,
    val cohortYear: Int = 0,
    val coins: Double = 0.0,
    val comments: Int = 0,
    val id: Long = 0,
    val posts: Int = 0,
    val pushSettings: List<PushNotificationSetting> = emptyList(),
    val rockets: Int = 0,
    val areNotificationsEnabled: Boolean = true,
    val isSingleColumnFeedEnabled: Boolean = true,
    val authorSubscriptionsCount: Int = 0,
    val tagSubscriptionsCount: Int = 0,
    var usePromo: Boolean = false,
    var countryCode: Language = Language.RU,
)
