package app.media

import java.util.TimeZone

/**
 * The device's offset from UTC in whole hours, as the server's date queries take it.
 */
object TimeZoneOffset {
    val timezoneOffsetHours: Int
        get() = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3_600_000
}
