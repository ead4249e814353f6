/*
 * Pairs a top user with its earnings figure and two display flags.
 */
package app.topusers

import `is`.mdk.app.domain.user.TopUser

data class TopUserUi(
    val user: TopUser,
    val topEarnings: Float,
    val shouldShowEarningsGradient: Boolean,
    val shouldShowTopFrames: Boolean
)
