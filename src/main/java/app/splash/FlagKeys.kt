package app.splash

import `is`.mdk.app.R

/**
 * Remote config flags read by the splash, as the ids of the string resources that hold their keys.
 */
object FlagKeys {
    val ONBOARDING = R.string.is_auth_screen_enabled_key
    val EXPERIMENT_VARIANT = R.string.is_paged_feed_enabled_key
    val SECOND_FLAG = R.string.show_keyboard_key
}
