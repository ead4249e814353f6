/*
 * Bundles a user Activity with title and hint text plus count and total values.
 */
package app.board.activity

import `is`.mdk.app.domain.user.Activity

class UserActivityItem(
    val userActivity: Activity,
    val title: String,
    val hint: String,
    val count: Int,
    val total: Int
)
