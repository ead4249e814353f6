/*
 * Lists three kinds of follow list, with no ids attached.
 */
package `is`.mdk.app.domain.user

enum class FollowType {
    FANS,
    SUBS,
    BOARD_FOLLOWERS
}
