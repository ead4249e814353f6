package `is`.mdk.app.base.app.error

/**
 * Server code USER_ACTION_BLOCKED (133); the error's "value" is the end of the block in epoch
 * millis, null when the block has no end.
 */
class UserActionBlockedException(
        cause: retrofit2.HttpException,
        private val blockedTo: Long?,
        statusCode: Int, url: String
) : HttpProtocolException(cause, "Пользователю заблокированы действия", statusCode, url) {

    fun blockedTo(): Long? = blockedTo
}
