/*
 * Lists the nickname check outcomes that the presenter stores and the view renders.
 */
package nickname

enum class NicknameError {
    VALID,
    OCCUPIED,
    INVALID,
    NON_LATIN,
    SHORT,
    EMPTY
}
