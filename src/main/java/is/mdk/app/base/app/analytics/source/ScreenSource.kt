/*
 * Screen labels for analytics. Every constant passes its own string, so the fallback default never
 * applies.
 */
package `is`.mdk.app.base.app.analytics.source

import strings.DefaultStrings

enum class ScreenSource(var string: String = DefaultStrings.fallback()) {
    MAIN("main"),
    TAG("tag"),
    MY_PROFILE("my_profile"),
    DRAFT("draft"),
    POST("post")
}
