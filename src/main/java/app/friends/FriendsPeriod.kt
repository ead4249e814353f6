/*
 * Four friend periods, with ordinal order running from NEW to EARLIER.
 */
package app.friends

enum class FriendsPeriod {
    NEW,
    WEEK,
    MONTH,
    EARLIER
}
