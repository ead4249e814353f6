package tasks

/**
 * Result of claiming a daily task: the user's level afterwards.
 */
data class TaskApprove(val userLevel: Int)
