/*
 * Three-state send permission; fromBoolean maps true, false and a null answer to UNKNOWN.
 */
package app.post

enum class PostPermission {
    CAN_SEND_POST,
    CANT_SEND_POST,
    UNKNOWN;

    companion object {
        fun fromBoolean(boolean: Boolean?): PostPermission =
            when (boolean) {
                true -> CAN_SEND_POST
                false -> CANT_SEND_POST
                null -> UNKNOWN
            }
    }
}
